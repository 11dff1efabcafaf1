package app.ui.snapshot;

import app.util2.AppUtils;
import app.wireframe.mapper.ViewBehavior;

public final class ToolbarTarget extends ViewBehavior {

    // Library Dependency: AppCompat

    public final Class toolbarClass = AppUtils.classForName("androidx.appcompat.widget.Toolbar");

    /**
     * Returns the class looked up by name at construction.
     */
    @Override
    public final Class getViewClass() {
        return toolbarClass;
    }
}
