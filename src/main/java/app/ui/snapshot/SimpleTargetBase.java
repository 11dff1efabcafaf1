package app.ui.snapshot;

import android.widget.FrameLayout;

import app.wireframe.mapper.ViewBehavior;

/**
 * Handler for FrameLayout: a ViewGroup whose children are walked.
 */
public class SimpleTargetBase extends ViewBehavior {
    public final Class viewClass = FrameLayout.class;

    @Override
    public Class getViewClass() {
        return viewClass;
    }
}
