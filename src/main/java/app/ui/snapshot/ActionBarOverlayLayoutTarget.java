/*
 * Binds AppCompat's ActionBarOverlayLayout class, resolved by name at construction, to the default
 * ViewBehavior handling without overriding any of it.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

public final class ActionBarOverlayLayoutTarget extends ViewBehavior {

    // Library Dependency: AppCompat

    public final Class actionBarOverlayLayoutClass = WireframeUtils.classForName("androidx.appcompat.widget.ActionBarOverlayLayout");

    @Override
    public final Class getViewClass() {
        return actionBarOverlayLayoutClass;
    }
}
