/*
 * When the bottom-sheet dialog is shown, it makes the sheet wrap its content and opens it fully
 * expanded, hideable and without a collapsed step.
 */
package app.ads2

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import stepup.walkingapp.pedometer.steptracker.R

internal class BottomSheetShowListener(
    private val owner: com.google.android.material.bottomsheet.BottomSheetDialogFragment,
    private val mode: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // Both branches apply the same layout and behaviour settings; they differ only in how they
        // handle a missing sheet view and in the owner check.
        when (mode) {
            0 -> {
                val d = dialog as BottomSheetDialog
                // If the sheet view is missing, this cast of null throws, so mode 0 needs the
                // standard design_bottom_sheet container.
                val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams
                // The height is set to WRAP_CONTENT before the behaviour is configured, so that
                // fit-to-contents measures the content rather than the full screen.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomSheet.layoutParams = layoutParams
                bottomSheetBehavior.state=
                    BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.isFitToContents=true
                // With skipCollapsed set, the sheet moves straight from expanded to hidden.
                bottomSheetBehavior.skipCollapsed=true
                bottomSheetBehavior.isHideable=true
            }
            else -> {
                // Every non-zero mode needs a ReviewBottomSheet owner; any other owner throws
                // ClassCastException here.
                owner as ReviewBottomSheet
                val dialog =dialog as BottomSheetDialog
                val bottomSheet=dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // This branch tolerates a missing sheet view and skips the setup.
                if (bottomSheet!=null) {
                    bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    bottomSheet.setLayoutParams(bottomSheet.layoutParams)
                }
                if (bottomSheet!=null) {
                    val bottomSheetBehavior=BottomSheetBehavior.from(bottomSheet)
                    bottomSheetBehavior.state=
                        BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior.isFitToContents=true
                    bottomSheetBehavior.skipCollapsed=true
                    bottomSheetBehavior.isHideable=true
                }
            }
        }
    }


}
