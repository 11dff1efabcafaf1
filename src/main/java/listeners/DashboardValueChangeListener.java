/*
 * On each number-picker change, vibrates using the dashboard fragment's context and prints the
 * label at the new index to standard output.
 */
package listeners;

import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment;
import app.util.helpers.CommonUtils;

public final class DashboardValueChangeListener implements NumberPicker.OnValueChangeListener {
  public final String[] displayedValues;

  public final DashboardViewFragment fragment;

  public DashboardValueChangeListener(String[] values, DashboardViewFragment dashboardFragment) {
    displayedValues = values;
    fragment = dashboardFragment;
  }

  @Override
  public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    String[] displayedValues = this.displayedValues;
    Fragment fragment = this.fragment;
    // The new value is used as an array index, so the picker's range must fit the labels; for
    // example, value 3 needs at least four labels.
    String selectedValue = displayedValues[newVal];

    CommonUtils.vibrate(fragment.requireContext());

    selectedValue = "Selected value: " + selectedValue;
    System.out.println((Object) selectedValue);
  }
}
