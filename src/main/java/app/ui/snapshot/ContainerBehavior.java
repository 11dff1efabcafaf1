package app.ui.snapshot;

import android.widget.LinearLayout;

import app.wireframe.mapper.ViewBehavior;

/**
 * Handler for LinearLayout: a ViewGroup whose children are walked.
 */
public class ContainerBehavior extends ViewBehavior {
    public final Class viewClass = LinearLayout.class;

    @Override
    public Class getViewClass() {
        return viewClass;
    }
}
