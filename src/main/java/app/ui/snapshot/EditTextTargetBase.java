package app.ui.snapshot;

import app.util2.WireframeUtils;

/**
 * Handler for AppCompatEditText (looked up by name): an EditText.
 */
public class EditTextTargetBase extends EditTextHandler {
    public final Class viewClass = WireframeUtils.classForName("androidx.appcompat.widget.AppCompatEditText");

    @Override
    public Class getViewClass() {
        return viewClass;
    }
}
