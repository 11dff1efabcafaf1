/*
 * Reuses CheckBoxTargetBase snapshot logic for AppCompatCheckBox, whose class is looked up by
 * name; getViewClass stays open for subclasses to retarget.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public class AppCompatCheckBoxTarget extends CheckBoxTargetBase {

    // Library Dependency: AppCompat

    public final Class appCompatCheckBoxClass = WireframeUtils.classForName("androidx.appcompat.widget.AppCompatCheckBox");

    @Override
    public Class getViewClass() {
        return appCompatCheckBoxClass;
    }
}
