package app.ui.snapshot;

import app.util2.AppUtils;

public final class NumericTextViewHandler extends TextViewMapper {

    /**
     * Hidden platform class, so it is looked up by name.
     */
    public final Class numericTextViewClass = AppUtils.classForName("com.android.internal.widget.NumericTextView");

    @Override
    public final Class getViewClass() {
        return numericTextViewClass;
    }

}
