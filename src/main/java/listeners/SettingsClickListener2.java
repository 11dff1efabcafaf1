/*
 * Click handler for the settings screen where an action code chosen at construction selects one
 * entry: a goal-steps sheet, target or current weight sheets, sharing the app, opening the privacy
 * page, or moving to water settings or the instruction screen. Intent-based entries catch any
 * failure to start an activity and show its message in a short toast instead of crashing.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.binding2.ViewBinder;
import app.ads2.DataBindingDialog;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.SettingsViewFragment;

public final class SettingsClickListener2 implements View.OnClickListener {
    public final int action;
    public final SettingsViewFragment fragment;

    public SettingsClickListener2(SettingsViewFragment settingsViewFragment, int i) {
        this.action = i;
        this.fragment = settingsViewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultFlag;
        switch (this.action) {
            case 0:
                defaultFlag = SettingsViewFragment.DEFAULT_FLAG;
                oa.o0_2.n(this.fragment, "this$0");
                SettingsViewFragment settingsViewFragment = this.fragment;
                // The new sheet is stored on the fragment before show, replacing the reference to
                // any earlier one, so the fragment can reach the sheet currently displayed.
                settingsViewFragment.goalStepsSheet = new DataBindingDialog(R.layout.goal_steps_bottomsheet, new ViewBinder(settingsViewFragment, 1));
                settingsViewFragment.goalStepsSheet.show(settingsViewFragment.getChildFragmentManager(), "");
                return;
            case 1:
                defaultFlag = SettingsViewFragment.DEFAULT_FLAG;
                oa.o0_2.n(this.fragment, "this$0");
                // Codes 1 and 2 share showBottomSheet and differ only in the WeightType: Target
                // here, Current for code 2.
                this.fragment.showBottomSheet(WeightType.Target);
                return;
            case 2:
                defaultFlag = SettingsViewFragment.DEFAULT_FLAG;
                oa.o0_2.n(this.fragment, "this$0");
                this.fragment.showBottomSheet(WeightType.Current);
                return;
            case 3:
                defaultFlag = SettingsViewFragment.DEFAULT_FLAG;
                oa.o0_2.n(this.fragment, "this$0");
                final Context requireContext = this.fragment.requireContext();
                String packageName = requireContext.getPackageName();
                String string = requireContext.getString(R.string.share_app_txt);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The message is the localized share text, a space, then the store listing address
                // ending in this app's package name, so a renamed package changes the shared
                // address.
                intent.putExtra("android.intent.extra.TEXT", string + " https://play.google.com/store/apps/details?id=" + packageName);
                intent.setType("text/plain");
                // A null title gives the system chooser without a heading; the user picks any app
                // that accepts plain text.
                Intent createChooser = Intent.createChooser(intent, null);
                try {
                    requireContext.startActivity(createChooser);
                    return;
                } catch (Exception e) {
                    // Duration 0 is Toast.LENGTH_SHORT; the text is the exception's message, which
                    // can be null.
                    Toast.makeText(requireContext, e.getMessage(), 0).show();
                    return;
                }
            case 4:
                defaultFlag = SettingsViewFragment.DEFAULT_FLAG;
                oa.o0_2.n(this.fragment, "this$0");
                Context requireContext2 = this.fragment.requireContext();
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("http://privacy.example/privacy-policy.html"));
                try {
                    requireContext2.startActivity(intent2);
                    return;
                } catch (Exception e2) {
                    Toast.makeText(requireContext2, e2.getMessage(), 0).show();
                    return;
                }
            case 5:
                defaultFlag = SettingsViewFragment.DEFAULT_FLAG;
                oa.o0_2.n(this.fragment, "this$0");
                // Plain navigation with no arguments and no options, so the default transition is
                // used.
                NavHostFragment.findNavController(this.fragment).navigate(R.id.waterSettingsFragment, null, null);
                return;
            case 6:
                defaultFlag = SettingsViewFragment.DEFAULT_FLAG;
                oa.o0_2.n(this.fragment, "this$0");
                // The same popup animations run on entering and on popping back, so the
                // instruction screen appears and leaves the same way.
                NavHostFragment.findNavController(this.fragment).navigate(R.id.instructionFragment, null, new NavOptions.Builder().setEnterAnim(R.anim.popup_enter).setExitAnim(R.anim.popup_exist).setPopEnterAnim(R.anim.popup_enter).setPopExitAnim(R.anim.popup_exist).build());
                return;
            default:
                defaultFlag = SettingsViewFragment.DEFAULT_FLAG;
                oa.o0_2.n(this.fragment, "this$0");
                // Any code outside 0 to 6 only writes a debug log line under the fragment's tag.
                Log.d(this.fragment.logTag, "init: ");
                return;
        }
    }
}
