package app.ui.snapshot;

import app.util2.AppUtils;

public class AppCompatCheckBoxTarget extends CheckBoxTargetBase {

    // Library Dependency: AppCompat

    public final Class appCompatCheckBoxClass = AppUtils.classForName("androidx.appcompat.widget.AppCompatCheckBox");

    /**
     * Returns the class looked up by name at construction.
     */
    @Override
    public Class getViewClass() {
        return appCompatCheckBoxClass;
    }
}
