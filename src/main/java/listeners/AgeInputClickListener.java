/*
 * Click handler that saves the age on its fragment and continues; the stored mode does not change
 * what a click does.
 */
package listeners;

import android.view.View;

import stepup.walkingapp.pedometer.steptracker.ui.fragments.AgeInputFragment;

public final class AgeInputClickListener implements View.OnClickListener {

  public final int mode;

  public final AgeInputFragment fragment;

  public AgeInputClickListener(AgeInputFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    // Every mode saves the age and continues.
    fragment.saveAgeAndContinue();
  }
}
