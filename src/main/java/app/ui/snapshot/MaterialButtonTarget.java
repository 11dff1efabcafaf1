/*
 * Applies ButtonTargetBase handling to Material's MaterialButton, whose class is looked up by name
 * when the target is created.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class MaterialButtonTarget extends ButtonTargetBase {

    // Library Dependency: Material Components

    public final Class materialButtonClass = WireframeUtils.classForName("com.google.android.material.button.MaterialButton");

    @Override
    public final Class getViewClass() {
        return materialButtonClass;
    }
}
