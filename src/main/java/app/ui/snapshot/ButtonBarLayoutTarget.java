/*
 * Treats the internal ButtonBarLayout from alert dialogs as a container, locating its class by
 * name at construction.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class ButtonBarLayoutTarget extends ContainerBehavior {

    // Android Framework: AlertDialog

    public final Class buttonBarLayoutClass = WireframeUtils.classForName("com.android.internal.widget.ButtonBarLayout");

    @Override
    public final Class getViewClass() {
        return buttonBarLayoutClass;
    }
}
