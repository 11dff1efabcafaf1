package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import prefs.AppPrefs;
import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.ui.activities.OnboardingScreen;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.LanguageSelectionFragment;
import ui.adapter.DailyStepsAdapter;

/**
 * Click lambdas that R8 merged into one class, told apart by kind. Kind 5: a day of the dashboard's
 * week row. Kind 8: the language screen's continue button.
 */
public final class p_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public p_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                ((DailyStepsAdapter) target).listener.onStepsRvClick();
                return;
            }
            case 8: {
                LanguageSelectionFragment fragment = (LanguageSelectionFragment) target;
                // A new language takes effect in a new activity (its base context is wrapped with
                // the saved locale); the "Lang" extra sends it on to the gender screen.
                if (fragment.languageChanged) {
                    Intent intent = new Intent(fragment.requireActivity(), OnboardingScreen.class);
                    intent.putExtra("Lang", 1);
                    fragment.startActivity(intent);
                    fragment.requireActivity().finish();
                } else {
                    AppPrefs.findNavController(fragment).navigate(R.id.genderFragment);
                }
                return;
            }
        }
    }
}
