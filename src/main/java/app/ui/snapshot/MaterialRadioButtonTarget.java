/*
 * Extends the AppCompat radio button handling to Material's MaterialRadioButton, looked up by
 * name, and changes only the class it reports.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class MaterialRadioButtonTarget extends AppCompatRadioButtonHandler {

    // Library Dependency: AppCompat, Material Components

    public final Class materialRadioButtonClass = WireframeUtils.classForName("com.google.android.material.radiobutton.MaterialRadioButton");

    @Override
    public final Class getViewClass() {
        return materialRadioButtonClass;
    }
}
