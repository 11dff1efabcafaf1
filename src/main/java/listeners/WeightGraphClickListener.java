/*
 * Click handler for the weight graph screen: code 0 opens a data-bound bottom sheet, and any other
 * code returns by popping the navigation back stack.
 */
package listeners;

import android.view.View;

import app.binding2.ViewBinder;
import app.ads2.DataBindingDialog;
import prefs.AppPrefs;
import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.WeightGraphFragment;

public final class WeightGraphClickListener implements View.OnClickListener {
    public final int action;
    public final WeightGraphFragment fragment;

    public WeightGraphClickListener(WeightGraphFragment weightGraphFragment, int i) {
        this.action = i;
        this.fragment = weightGraphFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int defaultZero = WeightGraphFragment.DEFAULT_ZERO;
                oa.o0_2.n(this.fragment, "this$0");
                WeightGraphFragment weightGraphFragment = this.fragment;
                // The dialog is stored in bottomSheet before it is shown, so the fragment
                // keeps a reference to the instance that is displayed.
                weightGraphFragment.bottomSheet = new DataBindingDialog(R.layout.fragment_tall, new ViewBinder(weightGraphFragment, 3));
                DataBindingDialog dataBindingDialog = this.fragment.bottomSheet;
                // Shown through the parent fragment manager with an empty tag, so the sheet is
                // owned by this fragment's parent rather than the fragment itself; the field read
                // just above yields the instance stored a line earlier.
                dataBindingDialog.show(this.fragment.getParentFragmentManager(), "");
                return;
            default:
                int defaultZero2 = WeightGraphFragment.DEFAULT_ZERO;
                oa.o0_2.n(this.fragment, "this$0");
                // Every code other than 0 lands here.
                AppPrefs.findNavController(this.fragment).popBackStack();
                return;
        }
    }
}
