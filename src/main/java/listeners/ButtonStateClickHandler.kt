/*
 * Handles clicks whose behavior is picked by kind, with five untyped constructor values cast to
 * the types each kind expects. Kinds 0, 1 and 2 belong to a step graph fragment: each clears its
 * charts, loads week, month or year data, then tints the three period buttons so only the chosen
 * one looks selected. Any other kind saves water settings from a cards bottom sheet, checking two
 * shared boolean flags before closing the sheet. Passing values whose types do not fit the kind
 * throws ClassCastException on click.
 */
package listeners

import android.content.res.ColorStateList
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.binding.AbstractSummaryBinding
import app.binding.SheetBinding
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.fragments.CardsFragment
import stepup.walkingapp.pedometer.steptracker.ui.fragments.StepGraphFragment
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * The five values are read only in onClick, so a wrong value fails at click time, not at
 * construction, and the Lazy colors are resolved on the first click that reads them.
 */
class ButtonStateClickHandler(
    private val arg1: Any,
    private val arg2: Any,
    private val arg3: Serializable,
    private val arg4: Any,
    private val arg5: Serializable,
    private val kind: Int
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            // First graph button selected, the other two reset
            0 -> {
                // In kind 0 the second and third values are the selected background and text
                // colors and the fourth and fifth the unselected ones; kinds 1 and 2 take them in
                // the opposite order.
                val fragment = arg1 as StepGraphFragment
                val bkgColorSelect = arg2 as Lazy<Int>
                val txtColorSelected = arg3 as Lazy<Int>
                val bkgColorUnSelect = arg4 as Lazy<Int>
                val txtColorUnSelect = arg5 as Lazy<Int>

                fragment.clearCharts()
                // Week data comes from the fragment's own method, while month and year observe
                // view-model data below.
                fragment.showWeekGraph()

                fragment.stepCounterGraphBinding.weekButton.backgroundTintList = ColorStateList.valueOf(bkgColorSelect.value)
                fragment.stepCounterGraphBinding.weekButton.setTextColor(txtColorSelected.value)
                fragment.stepCounterGraphBinding.monthButton.backgroundTintList = ColorStateList.valueOf(bkgColorUnSelect.value)
                fragment.stepCounterGraphBinding.monthButton.setTextColor(txtColorUnSelect.value)
                fragment.stepCounterGraphBinding.yearButton.backgroundTintList = ColorStateList.valueOf(bkgColorUnSelect.value)
                fragment.stepCounterGraphBinding.yearButton.setTextColor(txtColorUnSelect.value)
            }

            1 -> {
                val fragment = arg1 as StepGraphFragment
                val bkgColorUnSelect = arg2 as Lazy<Int>
                val txtColorUnSelect = arg3 as Lazy<Int>
                val bkgColorSelect = arg4 as Lazy<Int>
                val txtColorSelected = arg5 as Lazy<Int>

                // Each click creates new empty lists, so every observer registered here fills its
                // own pair.
                val labels = ArrayList<String>()
                val stepCounts = ArrayList<Int>()

                // Bound to the view lifecycle so it stops when the view is destroyed; each click
                // replaces the earlier chart observers before registering on monthHistory.
                fragment.clearCharts()
                fragment.viewModel.monthHistory
                    .observe(fragment.viewLifecycleOwner, Observer(ChartDataHandler(0, labels, stepCounts, fragment)))

                fragment.stepCounterGraphBinding.weekButton.backgroundTintList = ColorStateList.valueOf(bkgColorUnSelect.value)
                fragment.stepCounterGraphBinding.weekButton.setTextColor(txtColorUnSelect.value)
                fragment.stepCounterGraphBinding.monthButton.backgroundTintList = ColorStateList.valueOf(bkgColorSelect.value)
                fragment.stepCounterGraphBinding.monthButton.setTextColor(txtColorSelected.value)
                fragment.stepCounterGraphBinding.yearButton.backgroundTintList = ColorStateList.valueOf(bkgColorUnSelect.value)
                fragment.stepCounterGraphBinding.yearButton.setTextColor(txtColorUnSelect.value)
            }

            2 -> {
                val fragment = arg1 as StepGraphFragment
                val bkgColorUnSelect = arg2 as Lazy<Int>
                val txtColorUnSelect = arg3 as Lazy<Int>
                val bkgColorSelect = arg4 as Lazy<Int>
                val txtColorSelected = arg5 as Lazy<Int>

                val labels = ArrayList<String>()
                val stepCounts = ArrayList<Int>()

                fragment.clearCharts()
                // The year branch uses the ChartDataHandler constructor without the leading number
                // that the month branch passes.
                fragment.viewModel.yearHistory.observe(fragment.viewLifecycleOwner, Observer(ChartDataHandler(labels, stepCounts, fragment)))

                fragment.stepCounterGraphBinding.weekButton.backgroundTintList = ColorStateList.valueOf(bkgColorUnSelect.value)
                fragment.stepCounterGraphBinding.weekButton.setTextColor(txtColorUnSelect.value)
                fragment.stepCounterGraphBinding.monthButton.backgroundTintList = ColorStateList.valueOf(bkgColorUnSelect.value)
                fragment.stepCounterGraphBinding.monthButton.setTextColor(txtColorUnSelect.value)
                fragment.stepCounterGraphBinding.yearButton.backgroundTintList = ColorStateList.valueOf(bkgColorSelect.value)
                fragment.stepCounterGraphBinding.yearButton.setTextColor(txtColorSelected.value)
            }

            // Saves the water settings from the cards sheet
            else -> {
                val sheet = arg1 as SheetBinding
                val dialogBinding = arg2 as AbstractSummaryBinding
                // BooleanRef wrappers are read when the click happens, so changes made to the
                // shared flags after this listener was built are seen here.
                val isCustomEnabled = arg3 as Ref.BooleanRef
                val fragment = arg4 as CardsFragment
                val isNotCustomEnabled = arg5 as Ref.BooleanRef

                // These view changes and the two string prefs below happen on every click, before
                // the glass size is checked, so they stay applied even when a toast asks for more
                // input.
                sheet.glassPlusId.visibility = View.VISIBLE
                sheet.txtSetGoal.visibility = View.GONE

                // Both values are saved as typed; the target is stored as a string with no numeric
                // check.
                AppPrefs.putString("WATER_TYPE", dialogBinding.txtCustomType.text.toString())
                AppPrefs.putString("WATERTARGET", dialogBinding.inputFirst.text.toString())
                val et = dialogBinding.inputSecond

                // Custom size is checked first. With custom on, an empty or non-numeric field only
                // prompts for a value. With neither flag set, the user is asked to pick a size.
                when {
                    isCustomEnabled.element && et.text.toString().toFloatOrNull() != null -> {
                        // Only numeric text reaches this branch.
                        AppPrefs.putFloat("GLASS_SIZE", et.text.toString().toFloat())
                        // The size is stored before the UI refresh and dismissal; text "250" is
                        // stored as 250.0f.
                        fragment.updateWaterUi()
                        fragment.bottomSheet.dismiss()
                    }
                    // Reached with custom on but text that toFloatOrNull rejects, for example ""
                    // or "abc"; the sheet stays open.
                    isCustomEnabled.element -> {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.please_enter_your_custom_glass_size),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Preset size path: this branch leaves GLASS_SIZE unchanged and only refreshes
                    // and dismisses.
                    isNotCustomEnabled.element -> {
                        fragment.updateWaterUi()
                        fragment.bottomSheet.dismiss()
                    }
                    // Reached only when both flags are false; the sheet stays open.
                    !isCustomEnabled.element && !isNotCustomEnabled.element -> {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.please_select_glass_size),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
