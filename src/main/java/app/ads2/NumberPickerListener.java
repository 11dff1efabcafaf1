/*
 * Value-change listener that reapplies a fixed text colour to a NumberPicker every time its value
 * changes, ignoring the old and new values.
 */
package app.ads2;

import android.widget.NumberPicker;

import oa.o0_2;

public final class NumberPickerListener implements NumberPicker.OnValueChangeListener {
    public final NumberPicker picker;
    public final int textColor;

    public NumberPickerListener(NumberPicker picker, int textColor) {
        this.picker = picker;
        this.textColor = textColor;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        NumberPicker picker = this.picker;
        o0_2.n(picker, "$this_setDisplayedValuesTextColor");
        // Colours the stored picker rather than the one passed in, which are the same when this
        // listener is set on that picker.
        picker.setTextColor(this.textColor);
    }
}
