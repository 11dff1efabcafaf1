/*
 * Number-picker listener whose stored data depends on the mode: in mode 0 it is an
 * AgeInputFragment, which gets a vibration and the new age; otherwise it is a String array whose
 * label at the new index is printed.
 */
package listeners;

import android.widget.NumberPicker;

import stepup.walkingapp.pedometer.steptracker.ui.fragments.AgeInputFragment;
import app.util.helpers.CommonUtils;

public final class ValueChangeListener implements NumberPicker.OnValueChangeListener {
  public final int mode;

  public final Object data;

  public ValueChangeListener(Object target, int mode) {
    this.mode = mode;
    this.data = target;
  }

  @Override
  public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    Object data = this.data;

    switch (this.mode) {
      case 0: {
        // A mode that does not match the stored data type causes a ClassCastException here.
        AgeInputFragment ctx = (AgeInputFragment) data;
        CommonUtils.vibrate(ctx.requireContext());
        ctx.age = newVal;

        break;
      }
      default: {
        String[] displayedValues = (String[]) data;
        // The new value indexes the label array directly, so it must be within its bounds.
        String selectedValue = displayedValues[newVal];
        selectedValue = "Selected value: " + selectedValue;
        System.out.println((Object) selectedValue);

        break;
      }
    }
  }
}
