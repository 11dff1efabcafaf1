/*
 * Each choice redraws all three icons together, so an earlier selection is cleared without being
 * tracked, and writes the choice to preferences right away. Going back or moving on saves nothing,
 * so the height screen is reached with whatever GENDER held before, possibly nothing.
 */
package listeners;

import android.view.View;

import prefs.AppPrefs;
import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.GenderSelectionFragment;

/**
 * Click handler for the gender screen: 0 male, 1 female, 2 other (mark the icon and store
 * "GENDER"), 3 back, 4 skip and 5 continue (on to the height screen).
 */
public final class GenderClickListener implements View.OnClickListener {
    public final GenderSelectionFragment fragment;
    public final int action;

    public GenderClickListener(GenderSelectionFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        GenderSelectionFragment fragment = this.fragment;
        // The unselected "other" icon follows the theme, as in the fragment.
        int otherUnselected = "Light".equals(fragment.currentTheme)
                ? R.drawable.other_gender_white
                : R.drawable.ic_other_unselect;
        switch (action) {
            case 0:
                fragment.updateGenderIcons(R.drawable.selected_male_icon, R.drawable.ic_female_unselected, otherUnselected);
                // The stored values are the fixed English words Male, Female and Other, whatever
                // the app language.
                AppPrefs.putString("GENDER", "Male");
                return;
            case 1:
                fragment.updateGenderIcons(R.drawable.unselected_male_icon, R.drawable.ic_female_selected, otherUnselected);
                AppPrefs.putString("GENDER", "Female");
                return;
            case 2:
                fragment.updateGenderIcons(R.drawable.unselected_male_icon, R.drawable.ic_female_unselected, R.drawable.ic_other_select);
                AppPrefs.putString("GENDER", "Other");
                return;
            case 3:
                AppPrefs.findNavController(fragment).popBackStack();
                return;
            // Codes 4, 5 and any other value all take this branch, so skip and continue behave the
            // same.
            default:
                AppPrefs.findNavController(fragment).navigate(R.id.heightFragment);
        }
    }
}
