/*
 * Registers default view behaviour for the compose host view, whose class is found by name at
 * runtime instead of being imported.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

public final class ComposeViewHandler extends ViewBehavior {
    public final Class composeViewClass = WireframeUtils.classForName("androidx.compose.ui.platform.ComposeView");

    @Override
    public final Class getViewClass() {
        return composeViewClass;
    }

}
