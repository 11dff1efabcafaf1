package app.ui.snapshot;

import app.util2.AppUtils;

public final class CircleImageViewTarget extends ImageViewTargetBase {

    // Library Dependency: SwipeRefreshLayout

    public final Class circleImageViewClass = AppUtils.classForName("androidx.swiperefreshlayout.widget.CircleImageView");

    /**
     * Returns the class looked up by name at construction.
     */
    @Override
    public final Class getViewClass() {
        return circleImageViewClass;
    }
}
