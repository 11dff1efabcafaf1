package app.ui.snapshot;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

/**
 * Handler for Compose AndroidViewHolder (looked up by name): a ViewGroup whose children are walked.
 */
public class ViewGroupType extends ViewBehavior {
    public final Class viewClass = WireframeUtils.classForName("androidx.compose.ui.viewinterop.AndroidViewHolder");

    @Override
    public Class getViewClass() {
        return viewClass;
    }
}
