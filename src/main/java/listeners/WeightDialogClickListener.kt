/*
 * Saves a weight picked in a bottom sheet when its confirm view is clicked. The whole part and the
 * tenth digit arrive through two shared IntRefs, which WeightPickerListener and WeightTabListener
 * write as the pickers move. onClick joins them as "whole.tenth", parses that to a Double,
 * converts it to kilograms with the chosen unit and writes it to AppPrefs. Modes 0 to 2 store the
 * goal, the initial weight or the current weight from the cards screen, and other modes serve the
 * settings screen. Each path finishes by dismissing the bottom sheet.
 */
package listeners

import android.util.Log
import android.view.View
import app.binding.TrackerDashboardBindingBase
import app.model.WeightEntry
import app.util.helpers.CommonUtils
import java.util.Date
import kotlin.jvm.internal.Ref
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.ui.fragments.CardsFragment
import stepup.walkingapp.pedometer.steptracker.ui.fragments.SettingsViewFragment

/**
 * `fragment` and `modeRef` are untyped, so `mode` decides the casts. Modes 0 to 2 expect
 * CardsFragment with TrackerDashboardBindingBase, and any other mode expects SettingsViewFragment
 * with WeightType. A mismatched pair throws ClassCastException on click.
 */
class WeightDialogClickListener private constructor(
    private val nonDecRef: Ref.IntRef,
    private val decRef: Ref.IntRef,
    private val fragment: Any, private val modeRef: Any, private val defValue: Int, private val mode: Int
) : View.OnClickListener {

    // Settings screen variant, always handled as mode 3
    constructor(
        nonDecRef: Ref.IntRef, decRef: Ref.IntRef, fragment: SettingsViewFragment, type: WeightType, defValue: Int
    ) : this(nonDecRef, decRef, fragment, type, defValue, 3)

    /**
     * The binding fills the untyped second slot, which the mode 0 to 2 branches cast back to
     * TrackerDashboardBindingBase.
     */
    constructor(
        binding: TrackerDashboardBindingBase, nonDecRef: Ref.IntRef, decRef: Ref.IntRef, fragment: CardsFragment,
        defValue: Int, mode: Int
    ) : this(nonDecRef, decRef, fragment, binding, defValue, mode)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val f = fragment as CardsFragment
                val b = modeRef as TrackerDashboardBindingBase

                CommonUtils.show(b.txtUpdate)
                CommonUtils.hide(b.txtSetGoal)
                // With whole 72 and tenth 5 this parses "72.5" to 72.5; both refs at 0 give 0.0,
                // which the next lines treat as no pick.
                val parsedDouble = ("${nonDecRef.element}.${decRef.element}").toDouble()

                val unit = f.defaultUnit
                // A null unit skips saving entirely, but the sheet is still dismissed below.
                if (unit != null) {
                    // Zero falls back to one below defValue, so defValue 150 gives 149.0.
                    val weight = if (parsedDouble != 0.0) parsedDouble else defValue - 1.0
                    AppPrefs.putFloat("WEIGHTGOAL", CommonUtils.toKilograms(unit, weight))
                    AppPrefs.putBoolean("WEIGHTGOALBUTTON", false)
                    AppPrefs.putString("CURRENTWEIGHTYPE", unit)
                    f.updateWeightUi()
                }

                f.bottomSheet.dismiss()
            }

            1 -> {
                val f = fragment as CardsFragment
                val b = modeRef as TrackerDashboardBindingBase

                CommonUtils.show(b.txtUpdate)
                CommonUtils.hide(b.txtSetGoal)
                val parsedDouble = ("${nonDecRef.element}.${decRef.element}").toDouble()

                val unit = f.defaultUnit
                if (unit != null) {
                    val weight = if (parsedDouble != 0.0) parsedDouble else defValue - 1.0
                    // The entry gets the weight in the selected unit, while INITIALWEIGHT below is
                    // stored in kilograms.
                    f.addWaterEntry(weight.toFloat())
                    val kg = CommonUtils.toKilograms(unit, weight)
                    AppPrefs.editor.putFloat("INITIALWEIGHT", kg).apply()
                    AppPrefs.editor.putString("CURRENTWEIGHTYPE", unit).apply()
                    f.updateWeightUi()
                }

                f.bottomSheet.dismiss()
                // After dismissing, the same sheet is shown again on the parent fragment manager
                // with an empty tag.
                f.bottomSheet.show(f.parentFragmentManager, "")

            }

            2 -> {
                val f = fragment as CardsFragment
                val b = modeRef as TrackerDashboardBindingBase

                CommonUtils.show(b.txtUpdate)
                CommonUtils.hide(b.txtSetGoal)
                val parsedDouble = ("${nonDecRef.element}.${decRef.element}").toDouble()

                val unit = f.defaultUnit
                if (unit != null) {
                    val weight = if (parsedDouble != 0.0) parsedDouble else defValue - 1.0

                    // For the entry, pounds are divided by 2.20462, so 176.4 LBS becomes about
                    // 80.01; any other unit passes through unchanged.
                    val relativeWeightIncrease = if (unit == "LBS") weight / 2.20462 else weight

                    Log.d(f.TAG, "updateWeight: $unit ----> $relativeWeightIncrease")
                    f.addWaterEntry(relativeWeightIncrease.toFloat())
                    AppPrefs.putFloat("CURRENTWEIGHT", CommonUtils.toKilograms(unit, weight))
                    AppPrefs.putBoolean("weightGoalBool", true)
                    AppPrefs.putString("CURRENTWEIGHTYPE", unit)
                    f.updateWeightUi()
                }

                f.bottomSheet.dismiss()
            }

            else -> {
                // This branch reads the unit from currentUnit rather than defaultUnit and uses a
                // nullable bottomSheet.
                val f = fragment as SettingsViewFragment
                val tgtMode = modeRef as WeightType
                val parsedDouble = ("${nonDecRef.element}.${decRef.element}").toDouble()
                val unitLabel = f.currentUnit
                if (unitLabel != null) {
                    // Target only updates the goal. Any other WeightType sets both INITIALWEIGHT
                    // and CURRENTWEIGHT and adds a dated entry to the view model.
                    if (tgtMode == WeightType.Target) {
                        val weight = if (parsedDouble != 0.0) parsedDouble else defValue - 1.0
                        CommonUtils.setTextOrHide(f.targetWeightText, "$weight $unitLabel")
                        AppPrefs.putFloat("WEIGHTGOAL", CommonUtils.toKilograms(unitLabel, weight))
                        AppPrefs.putBoolean("WEIGHTGOALBUTTON", false)
                        AppPrefs.putString("CURRENTWEIGHTYPE", unitLabel)
                    } else {
                        // Here the zero fallback is a fixed 80.0 instead of defValue - 1; a
                        // nonzero pick re-parses the same joined string, so it equals
                        // parsedDouble.
                        val weight = (if (parsedDouble != 0.0) "${nonDecRef.element}.${decRef.element}" else "80.0").toDouble()
                        CommonUtils.setTextOrHide(f.currentWeightText, "$weight $unitLabel")
                        AppPrefs.putFloat("INITIALWEIGHT", CommonUtils.toKilograms(unitLabel, weight))
                        AppPrefs.putString("CURRENTWEIGHTYPE", unitLabel)
                        // The entry date comes from the current Date text passed through
                        // formatFullDateShort.
                        val current = Date().toString()
                        val newDate = CommonUtils.formatFullDateShort(current)
                        f.viewModel.addEntry(WeightEntry(newDate, weight.toFloat()))
                        // The same kilogram value is written as both INITIALWEIGHT and
                        // CURRENTWEIGHT, and weightGoalBool is set true as in mode 2.
                        AppPrefs.putFloat("CURRENTWEIGHT", CommonUtils.toKilograms(unitLabel, weight))
                        AppPrefs.putBoolean("weightGoalBool", true)
                        AppPrefs.putString("CURRENTWEIGHTYPE", unitLabel)
                    }
                }
                f.bottomSheet?.dismiss()
            }
        }
    }

}
