/*
 * Builds a dialog that fills the screen and shows only a centred spinner on black. The fragment
 * neither shows nor dismisses itself; whoever adds it has to remove it.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/**
 * The full-screen cover put up while an app-open ad loads; the ad's callbacks take it down.
 */
public final class FullScreenDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fullscreen no-title theme hides the title and status bars, so the cover fills the
        // display.
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout cover = new FrameLayout(requireContext());
        cover.addView(new ProgressBar(requireContext()), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(cover);
        return dialog;
    }
}
