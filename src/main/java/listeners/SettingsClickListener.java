package listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.binding.PickerDialogBinding;
import prefs.AppPrefs;
import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.LanguageSelectionFragment;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.LocaleManager;

/**
 * Click handler for a language row (mode 2): marks the row, applies and keeps the row's locale code.
 * Mode 1 is the dashboard's step-goal sheet: saves the picked goal as STEPSTARGET.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object value;
    public final Object view;
    public final int mode;

    public SettingsClickListener(LanguageSelectionFragment fragment, String languageCode, View row, int mode) {
        this.owner = fragment;
        this.value = languageCode;
        this.view = row;
        this.mode = mode;
    }

    public SettingsClickListener(DashboardViewFragment fragment, String[] values, PickerDialogBinding binding, int mode) {
        this.owner = fragment;
        this.value = values;
        this.view = binding;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        if (mode == 1) {
            DashboardViewFragment dashboard = (DashboardViewFragment) owner;
            String[] values = (String[]) value;
            // The picker index selects the label, so index 5 saves 6000.
            int goal = Integer.parseInt(values[((PickerDialogBinding) view).pickerNumberOne.getValue()]);
            AppPrefs.putInt("STEPSTARGET", goal);
            dashboard.updateStepCount(dashboard.getTotalTodaySteps());
            dashboard.changePasswordSheet.dismiss();
            return;
        }
        LanguageSelectionFragment fragment = (LanguageSelectionFragment) owner;
        View row = (View) view;
        // Only the tapped row keeps the selected background.
        fragment.setupLanguageLayouts();
        row.setBackground(ContextCompat.getDrawable(row.getContext(), R.drawable.bg_select_cr_70));
        LocaleManager.setLocale(fragment.requireContext(), (String) value);
        fragment.languageChanged = true;
    }
}
