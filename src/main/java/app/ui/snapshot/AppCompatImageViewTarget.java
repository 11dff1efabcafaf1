/*
 * Points ImageViewTargetBase at AppCompatImageView, resolved by name, and stays open so subclasses
 * such as ShapeableImageViewTarget can retarget it.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public class AppCompatImageViewTarget extends ImageViewTargetBase {

    // Android Support: AppCompat

    public final Class appCompatImageViewClass = WireframeUtils.classForName("androidx.appcompat.widget.AppCompatImageView");

    @Override
    public Class getViewClass() {
        return appCompatImageViewClass;
    }
}
