package app.ui.snapshot;

import android.widget.ImageView;

import app.wireframe.mapper.WireframeMapper;

/**
 * Handler for ImageView: drawn through the recording canvas.
 */
public class ImageViewTargetBase extends WireframeMapper {
    public final Class viewClass = ImageView.class;

    @Override
    public Class getViewClass() {
        return viewClass;
    }
}
