/*
 * Reports ImageButton as its view class and inherits all other behaviour from ImageViewTargetBase.
 */
package app.ui.snapshot;

import android.widget.ImageButton;

/**
 * Handler for ImageButton: an ImageView.
 */
public class ViewTargetBase extends ImageViewTargetBase {
    public final Class viewClass = ImageButton.class;

    @Override
    public Class getViewClass() {
        return viewClass;
    }
}
