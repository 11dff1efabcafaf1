/*
 * Click handler for the dashboard entry dialog. Modes 0 and 2 open a date picker whose selection
 * handler gets mode 0 or 1. Mode 1 and every other mode parse an integer from the input field,
 * record it with the fragment's sessionId and createdAt, and dismiss the bottom sheet.
 */
package listeners;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.binding.AbstractFormBinding;
import app.ads2.DataBindingDialog;
import kotlin.text.StringsKt;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment;
import app.util.helpers.CommonUtils;

public final class DashboardClickListener implements View.OnClickListener {

  public final int mode;
  public final AbstractFormBinding dialogBinding;
  public final DashboardViewFragment fragment;

  public DashboardClickListener(AbstractFormBinding binding, DashboardViewFragment fragment,
      int mode) {
    this.mode = mode;
    dialogBinding = binding;
    this.fragment = fragment;
  }

  /**
   * Same fields as the other constructor, with the parameters in a different order.
   */
  public DashboardClickListener(DashboardViewFragment fragment, AbstractFormBinding binding,
      int mode) {
    this.mode = mode;
    this.fragment = fragment;
    dialogBinding = binding;
  }

  @Override
  public final void onClick(View currentView) {
    int i = mode;

    switch (i) {
      case 0: {
        DashboardViewFragment dashboardFragment = fragment;
        AbstractFormBinding dialogTarget = dialogBinding;

        CommonUtils.showDatePicker(dashboardFragment.requireActivity(), new DashboardDateSelectedHandler(
            dialogTarget, dashboardFragment, 0));

        break;
      }
      case 1: {
        AbstractFormBinding bindingRef = dialogBinding;
        DashboardViewFragment ctx = fragment;
        EditText editTextTarget = bindingRef.inputField;
        // toIntOrNull yields null for empty, non-numeric or out-of-range text, so parseInt only
        // runs on text that parses, for example "250" records 250.
        Integer parseResult = StringsKt.toIntOrNull(editTextTarget.getText().toString());
        Log.d(ctx.logTag, "onCreateView: ================>> " + ctx.createdAt + " && " + ctx.sessionId);
        if (parseResult != null) {
          int amount = Integer.parseInt(editTextTarget.getText().toString());
          ctx.recordDailyEntry(amount, ctx.sessionId, ctx.createdAt);
        } else {
          Log.d(ctx.logTag, "onCreateView: not a valid number");
        }
        // The sheet closes whether or not the input was a valid number.
        DataBindingDialog sheet = ctx.bottomSheet;
        sheet.dismiss();
        break;
      }
      case 2: {
        DashboardViewFragment fragmentRef = fragment;
        AbstractFormBinding binderRef = dialogBinding;

        CommonUtils.showDatePicker(fragmentRef.requireActivity(), new DashboardDateSelectedHandler(
            binderRef, fragmentRef, 1));

        break;
      }
      // Behaves like mode 1.
      default: {
        AbstractFormBinding bindingRef = dialogBinding;
        DashboardViewFragment ctx = fragment;
        EditText editInput = bindingRef.inputField;
        Integer parseResult = StringsKt.toIntOrNull(editInput.getText().toString());
        Log.d(ctx.logTag, "onCreateView: ================>> " + ctx.createdAt + " && " + ctx.sessionId);
        if (parseResult != null) {
          ctx.recordDailyEntry(Integer.parseInt(editInput.getText().toString()), ctx.sessionId, ctx.createdAt);
        } else {
          Log.d(ctx.logTag, "onCreateView: not a valid number");
        }
        DataBindingDialog sheet = ctx.bottomSheet;
        sheet.dismiss();
      }
    }
  }
}
