/*
 * Click handler for an AlertDialog button that runs the stored action and then dismisses the
 * dialog. mode 0 is used for the positive action and any other value for the negative one, and
 * both branches do the same two steps.
 */
package app.ads2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

import oa.o0_2;

public final class DialogClickListener implements View.OnClickListener {

    public final Function0 action;
    public final AlertDialog dialog;
    public final int mode;

    public DialogClickListener(Function0 action, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.action = action;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Function0 action = this.action;
        switch (mode) {
            case 0:
                o0_2.n(action, "$positiveAction");
                // The action runs before dismiss, so if it throws, the dialog is left open.
                action.invoke();
                dialog.dismiss();
                return;
            default:
                o0_2.n(action, "$negativeAction");
                action.invoke();
                dialog.dismiss();
                return;
        }
    }
}
