/*
 * Dispatches clicks for several screens through one View.OnClickListener; caseIndex picks the
 * branch, and owner and payload are cast to the types that branch expects. The branches validate a
 * water-goal field and switch layouts, run a callback and then close a dialog, reveal the
 * dashboard settings view, store a preference and launch a settings request, or start a Play
 * Billing purchase for one product. Nothing is checked at construction, so a mismatched owner or
 * payload fails with ClassCastException only when the view is clicked.
 */
package listeners

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.binding.AbstractSummaryBinding
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import android.app.Dialog
import prefs.AppPrefs
import com.google.android.material.bottomsheet.BottomSheetDialog
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp
import stepup.walkingapp.pedometer.steptracker.ui.fragments.CardsFragment
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment
import stepup.walkingapp.pedometer.steptracker.ui.fragments.SettingsViewFragment
import app.util.helpers.CommonUtils

// Click listener shared by several screens; caseIndex selects which action runs.
class ClickHandler(
    val caseIndex: Int,
    val owner: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {

            0 -> {
                val fragment = owner as CardsFragment
                val binding = payload as AbstractSummaryBinding
                    // Hides the soft keyboard from whichever view holds focus before validating;
                    // when no view has focus, this step is skipped.
                    val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val v = fragment.requireActivity().currentFocus
                    v?.let {

                        imm.hideSoftInputFromWindow(it.windowToken, 0)
                    }
                    if (binding.inputFirst.text.toString().length == 0 || binding.inputFirst.text.toString()
                            .toDouble() <= 0.0
                    ) {
                        Toast.makeText(
                            fragment.requireContext(), fragment.getString(
                                R.string.please_enter_water_goal
                            ), 0
                        )
                            .show()
                    } else {
                        CommonUtils.hide(binding.drinkLayout)
                        CommonUtils.show(binding.glassTypeLayout)
                    }
                }

            1 -> {
                // The callback runs before dismiss, so any work it does happens while the dialog
                // is still on screen.
                val onConfirm = owner as () -> Unit
                val dialog = payload as Dialog
                    onConfirm()
                    dialog.dismiss()
                }

            2 -> {
                val fragment = owner as DashboardViewFragment
                val dialog = payload as BottomSheetDialog
                // Swaps the arrow for the settings view on the fragment's binding before closing
                // the sheet.
                fragment.binding.arrowView.visibility = View.GONE
                fragment.binding.settingsBinding.root.visibility = View.VISIBLE
                dialog.dismiss()
            }

            3 -> {
                val fragment = owner as DashboardViewFragment
                val array = payload as Array<String>
                    fragment.bottomSheet.dismiss()
                    // apply writes the preference asynchronously, so launching settingsLauncher
                    // does not wait for the write to reach disk.
                    AppPrefs.editor.putBoolean("rantional", true).apply()
                    (fragment.requireActivity().application as BaseApp).appOpener.adPending = false
                    fragment.settingsLauncher.launch(array)
                }

            // Case 4; the review sheet's case 5 now lives in ReviewSubmitClickListener.
            else -> {
                // Every caseIndex other than 0 to 3 reaches this branch, so the payload must be a
                // ProductDetails and the owner a SettingsViewFragment.
                val productDetails = payload as ProductDetails
                val fragment = owner as SettingsViewFragment

                    Log.d(fragment.logTag, "onProductDetailsRetrieved: 000")
                    (fragment.requireActivity().application as BaseApp).appOpener.adPending = false
                    val billingManager = fragment.billingManager
                    // The purchase is built for exactly one product, the one taken from the
                    // payload.
                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                    )
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    // launchBillingFlow needs an Activity, so billingManager.context must be an
                    // AppCompatActivity or the cast throws before the flow starts.
                    billingManager.billingClient.value.launchBillingFlow(
                        billingManager.context as AppCompatActivity,
                        billingFlowParams
                    )
            }
        }
    }
}
