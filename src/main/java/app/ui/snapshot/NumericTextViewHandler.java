/*
 * Maps the platform's internal numeric text view with text-view handling, resolving its class by
 * name.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class NumericTextViewHandler extends TextViewMapper {

    public final Class numericTextViewClass = WireframeUtils.classForName("com.android.internal.widget.NumericTextView");

    @Override
    public final Class getViewClass() {
        return numericTextViewClass;
    }

}
