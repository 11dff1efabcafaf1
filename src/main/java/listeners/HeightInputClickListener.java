/*
 * Click handler for the height input screen that lets one class serve several buttons: the integer
 * given at construction picks the behavior, either leaving the screen by popping the navigation
 * back stack or saving the height through the fragment.
 */
package listeners;

import android.view.View;

import prefs.AppPrefs;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.HeightInputFragment;

public final class HeightInputClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; only 0 navigates back, and every other value, including negatives,
     * saves.
     */
    public final int action;
    public final HeightInputFragment fragment;

    public HeightInputClickListener(HeightInputFragment heightInputFragment, int i) {
        this.action = i;
        this.fragment = heightInputFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int defaultValue = HeightInputFragment.STABLE;
                oa.o0_2.n(this.fragment, "this$0");
                AppPrefs.findNavController(this.fragment).popBackStack();
                return;
            case 1:
                int defaultValue2 = HeightInputFragment.STABLE;
                oa.o0_2.n(this.fragment, "this$0");
                this.fragment.saveHeight();
                return;
            default:
                int defaultValue3 = HeightInputFragment.STABLE;
                oa.o0_2.n(this.fragment, "this$0");
                this.fragment.saveHeight();
                return;
        }
    }
}
