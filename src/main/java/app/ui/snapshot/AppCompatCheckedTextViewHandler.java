/*
 * Points the inherited checked-text-view handling at the compat checked text view class, which is
 * looked up by name when each instance is built.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class AppCompatCheckedTextViewHandler extends CheckedTextViewHandler {
    public final Class appCompatCheckedTextViewClass = WireframeUtils.classForName("androidx.appcompat.widget.AppCompatCheckedTextView");

    @Override
    public final Class getViewClass() {
        return appCompatCheckedTextViewClass;
    }

}
