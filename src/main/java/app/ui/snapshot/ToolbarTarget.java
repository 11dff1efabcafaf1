/*
 * Binds AppCompat's Toolbar, found by name, to the default ViewBehavior without overriding
 * anything.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

public final class ToolbarTarget extends ViewBehavior {

    // Library Dependency: AppCompat

    public final Class toolbarClass = WireframeUtils.classForName("androidx.appcompat.widget.Toolbar");

    @Override
    public final Class getViewClass() {
        return toolbarClass;
    }
}
