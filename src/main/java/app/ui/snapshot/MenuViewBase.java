package app.ui.snapshot;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

/**
 * Handler for RecyclerView (looked up by name): a ViewGroup whose children are walked.
 */
public class MenuViewBase extends ViewBehavior {
    public final Class viewClass = WireframeUtils.classForName("androidx.recyclerview.widget.RecyclerView");

    @Override
    public Class getViewClass() {
        return viewClass;
    }
}
