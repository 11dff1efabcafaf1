package listeners;

import android.widget.NumberPicker;

import stepup.walkingapp.pedometer.steptracker.ui.fragments.HeightInputFragment;

/**
 * Height screen pickers: 0 the whole value, 1 the second digit; each change refreshes the header
 * and keeps heightText, which saveHeight parses, to the text shown.
 */
public final class HeightPickerListener implements NumberPicker.OnValueChangeListener {
    public final HeightInputFragment fragment;
    public final int picker;

    public HeightPickerListener(HeightInputFragment fragment, int picker) {
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        if (picker == 0) {
            fragment.heightValue = newVal;
        } else {
            fragment.inches = newVal;
        }
        fragment.updateHeightDisplay();
        fragment.heightText = fragment.binding.rightIconBinding.txtTotal.getText().toString();
    }
}
