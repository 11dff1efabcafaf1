/*
 * Applies TextViewMapper handling to AppCompatTextView, whose class is resolved by fully qualified
 * name each time this target is constructed.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public class AppCompatTextViewTarget extends TextViewMapper {

    // Library Dependency: AppCompat

    public final Class appCompatTextViewClass = WireframeUtils.classForName("androidx.appcompat.widget.AppCompatTextView");

    @Override
    public Class getViewClass() {
        return appCompatTextViewClass;
    }
}
