/*
 * Handles the CircleImageView class from the SwipeRefreshLayout library through
 * ImageViewTargetBase, with the class looked up by name.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class CircleImageViewTarget extends ImageViewTargetBase {

    // Library Dependency: SwipeRefreshLayout

    public final Class circleImageViewClass = WireframeUtils.classForName("androidx.swiperefreshlayout.widget.CircleImageView");

    @Override
    public final Class getViewClass() {
        return circleImageViewClass;
    }
}
