/*
 * Keeps AppCompatImageViewTarget's image handling but retargets it to Material's
 * ShapeableImageView, resolved by name.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class ShapeableImageViewTarget extends AppCompatImageViewTarget {

    // Library Dependency: Material Components

    public final Class shapeableImageViewClass = WireframeUtils.classForName("com.google.android.material.imageview.ShapeableImageView");

    @Override
    public final Class getViewClass() {
        return shapeableImageViewClass;
    }
}
