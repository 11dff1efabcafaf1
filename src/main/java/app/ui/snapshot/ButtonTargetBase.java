package app.ui.snapshot;

import app.util2.WireframeUtils;

/**
 * Handler for AppCompatButton (looked up by name): a Button.
 */
public class ButtonTargetBase extends ButtonHandler {
    public final Class viewClass = WireframeUtils.classForName("androidx.appcompat.widget.AppCompatButton");

    @Override
    public Class getViewClass() {
        return viewClass;
    }
}
