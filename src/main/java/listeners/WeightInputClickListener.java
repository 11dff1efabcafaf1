/*
 * Click handler for the weight input screen: the action code chosen at construction either pops
 * the navigation back stack (0) or saves the weight through the fragment (1 and every other
 * value).
 */
package listeners;

import android.view.View;

import prefs.AppPrefs;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.WeightInputFragment;

public final class WeightInputClickListener implements View.OnClickListener {
    public final int action;
    public final WeightInputFragment fragment;

    public WeightInputClickListener(WeightInputFragment weightInputFragment, int i) {
        this.action = i;
        this.fragment = weightInputFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Case 1 and the default run the same saveWeight call, so an unknown code saves rather
        // than being ignored.
        switch (this.action) {
            case 0:
                int i = WeightInputFragment.zeroValue;
                oa.o0_2.n(this.fragment, "this$0");
                AppPrefs.findNavController(this.fragment).popBackStack();
                return;
            case 1:
                int i2 = WeightInputFragment.zeroValue;
                oa.o0_2.n(this.fragment, "this$0");
                this.fragment.saveWeight();
                return;
            default:
                int i3 = WeightInputFragment.zeroValue;
                oa.o0_2.n(this.fragment, "this$0");
                this.fragment.saveWeight();
                return;
        }
    }
}
