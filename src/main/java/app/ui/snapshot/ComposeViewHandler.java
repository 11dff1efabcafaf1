package app.ui.snapshot;

import app.util2.AppUtils;
import app.wireframe.mapper.ViewBehavior;

public final class ComposeViewHandler extends ViewBehavior {
    /**
     * Resolved by name once per instance, when the handler is constructed.
     */
    public final Class composeViewClass = AppUtils.classForName("androidx.compose.ui.platform.ComposeView");

    @Override
    public final Class getViewClass() {
        return composeViewClass;
    }

}
