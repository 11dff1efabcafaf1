package listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.LanguageSelectionFragment;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.LocaleManager;

/**
 * Click handler for a language row (mode 2): marks the row, applies and keeps the row's locale code.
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

    @Override
    public final void onClick(View v) {
        LanguageSelectionFragment fragment = (LanguageSelectionFragment) owner;
        View row = (View) view;
        // Only the tapped row keeps the selected background.
        fragment.setupLanguageLayouts();
        row.setBackground(ContextCompat.getDrawable(row.getContext(), R.drawable.bg_select_cr_70));
        LocaleManager.setLocale(fragment.requireContext(), (String) value);
        fragment.languageChanged = true;
    }
}
