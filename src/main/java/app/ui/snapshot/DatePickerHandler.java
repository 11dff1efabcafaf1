/*
 * Applies the simple target handling to platform DatePicker views.
 */
package app.ui.snapshot;

import android.widget.DatePicker;

public final class DatePickerHandler extends SimpleTargetBase {

    @Override
    public final Class getViewClass() {
        return DatePicker.class;
    }

}
