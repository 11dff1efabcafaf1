/*
 * Maps the framework ActionMenuView, looked up by its class name, onto ContainerBehavior without
 * adding behavior of its own.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class ActionMenuViewTarget extends ContainerBehavior {

    // Android Framework: Toolbar

    public final Class actionMenuViewClass = WireframeUtils.classForName("android.widget.ActionMenuView");

    @Override
    public final Class getViewClass() {
        return actionMenuViewClass;
    }
}
