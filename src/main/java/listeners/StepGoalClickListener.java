/*
 * The constructor you choose sets the mode, and the mode decides how owner is cast in onClick. So
 * the dashboard constructor must be given mode 1, or the settings cast throws ClassCastException.
 * The goal is stored before either screen is refreshed. The dashboard's redraw reads STEPSTARGET,
 * so it shows the new value.
 */
package listeners;

import android.view.View;

import app.binding.PickerDialogBinding;
import prefs.AppPrefs;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.SettingsViewFragment;

/**
 * Save button of a step-goal sheet: mode 1 is the dashboard's and mode 0 the settings one; each saves
 * the picked goal as STEPSTARGET.
 */
public final class StepGoalClickListener implements View.OnClickListener {
    public final Object owner;
    /**
     * Labels are parsed as ints; a label that isn't a number throws NumberFormatException.
     */
    public final String[] values;
    public final PickerDialogBinding binding;
    public final int mode;

    public StepGoalClickListener(DashboardViewFragment fragment, String[] values, PickerDialogBinding binding, int mode) {
        this.owner = fragment;
        this.values = values;
        this.binding = binding;
        this.mode = mode;
    }

    /**
     * Settings sheets run mode 0.
     */
    public StepGoalClickListener(String[] values, PickerDialogBinding binding, SettingsViewFragment fragment) {
        this.owner = fragment;
        this.values = values;
        this.binding = binding;
        this.mode = 0;
    }

    @Override
    public final void onClick(View v) {
        // The picker index selects the label, so index 5 saves 6000.
        int goal = Integer.parseInt(values[binding.pickerNumberOne.getValue()]);
        AppPrefs.putInt("STEPSTARGET", goal);
        if (mode == 0) {
            SettingsViewFragment settings = (SettingsViewFragment) owner;
            settings.getStepGoalText().setText(String.valueOf(goal));
            settings.goalStepsSheet.dismiss();
            return;
        }
        DashboardViewFragment dashboard = (DashboardViewFragment) owner;
        // Redraws with today's total, so the bar's max follows the newly saved goal.
        dashboard.updateStepCount(dashboard.getTotalTodaySteps());
        dashboard.bottomSheet.dismiss();
    }
}
