/*
 * Reuses EditTextTargetBase for Material's TextInputEditText, located by its fully qualified name
 * when this target is built.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class TextInputEditTextTarget extends EditTextTargetBase {

    // Library Dependency: Material Components

    public final Class textInputEditTextClass = WireframeUtils.classForName("com.google.android.material.textfield.TextInputEditText");

    @Override
    public final Class getViewClass() {
        return textInputEditTextClass;
    }
}
