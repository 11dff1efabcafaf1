/*
 * Handles two clicks on the water cup picker, and the constructor used decides which: kind 0
 * selects the brown cup card and stores its size, and kind 1 confirms the picker. Both kinds write
 * to two Ref.BooleanRef flags that other listeners may hold too, so choosing a cup changes what a
 * later confirm click does. The glass size is saved under "GLASS_SIZE" and read back with the
 * "WATER_TYPE" unit to refresh the fragment's display.
 */
package listeners

import android.util.TypedValue
import android.view.View
import android.widget.Toast
import app.binding.AbstractSummaryBinding
import prefs.AppPrefs
import app.util.helpers.CommonUtils
import kotlin.jvm.internal.Ref
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.fragments.WaterSettingsFragment

class CupClickListener : View.OnClickListener {
    /**
     * Set to 0 or 1 by the constructor and used to pick the branch in onClick.
     */
    private val kind: Int

    // Fields snapshotted for each usage
    private val fragment: WaterSettingsFragment
    private val binding: AbstractSummaryBinding
    private val isCustomEnabled: Ref.BooleanRef
    private val isNotCustomEnabled: Ref.BooleanRef

    constructor(fragment: WaterSettingsFragment, binding: AbstractSummaryBinding, isCustomEnabled: Ref.BooleanRef, isNotCustomEnabled: Ref.BooleanRef) {
        kind = 0
        this.fragment = fragment
        this.binding = binding
        this.isCustomEnabled = isCustomEnabled
        this.isNotCustomEnabled = isNotCustomEnabled
    }

    /**
     * Builds kind 1; the two constructors differ only in the order of their parameters.
     */
    constructor(isCustomEnabled: Ref.BooleanRef, binding: AbstractSummaryBinding, fragment: WaterSettingsFragment, isNotCustomEnabled: Ref.BooleanRef) {
        kind = 1
        this.isCustomEnabled = isCustomEnabled
        this.binding = binding
        this.fragment = fragment
        this.isNotCustomEnabled = isNotCustomEnabled
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val colorUnselectedLargeRed = TypedValue()
                fragment.requireContext().theme.resolveAttribute(R.attr.unselectedcup_bg_color, colorUnselectedLargeRed, true)
                val colorSelectedLargeRed = TypedValue()
                fragment.requireContext().theme.resolveAttribute(R.attr.selectedcup_bg_color, colorSelectedLargeRed, true)

                // The brown cup card gets the selected color, and every other card, custom
                // included, gets the unselected one.
                CommonUtils.setCardColor(binding.cardCustom, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownCup, R.color.selectedcup_bg)
                CommonUtils.setCardColor(binding.cardRed, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardGreen, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownDes, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardOrange, R.color.unselectedcup_bg)
                binding.layoutFirst.visibility = View.GONE

                // A preset is now chosen, so custom mode is off and a later confirm takes the
                // plain dismiss branch.
                isCustomEnabled.element = false
                isNotCustomEnabled.element = true
                // The label text must parse as a float, for example "150", or toFloat throws
                // NumberFormatException before anything is stored.
                val temp = binding.txtBrownCupSize.text.toString().toFloat()
                AppPrefs.editor.putFloat("GLASS_SIZE", temp).apply()
            }
            1 -> {
                // The branches are checked in order, so custom mode wins if both flags are true.
                // Custom mode with text stores the typed size and closes the sheet, and custom
                // mode with empty text only warns. A preset closes the sheet without storing, and
                // no selection at all warns.
                if (isCustomEnabled.element && binding.inputSecond.text.toString().isNotEmpty()) {
                    val temp = binding.inputSecond.text.toString().toFloat()
                    AppPrefs.editor.putFloat("GLASS_SIZE", temp).apply()
                    fragment.bottomSheet.dismiss()
                } else if (isCustomEnabled.element && binding.inputSecond.text.toString().isEmpty()) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.please_enter_your_custom_glass_size), Toast.LENGTH_SHORT).show()
                } else if (isNotCustomEnabled.element) {
                    fragment.bottomSheet.dismiss()
                } else if (!isCustomEnabled.element && !isNotCustomEnabled.element) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.please_select_glass_size), Toast.LENGTH_SHORT).show()
                }
                // This runs after every branch, even when a toast kept the sheet open. With no
                // stored size it shows 0 formatted for the locale, and with no stored unit it uses
                // ml.
                val sizeToDisplay = CommonUtils.formatLocalNumber(
                    AppPrefs.sharedPreferences.getFloat("GLASS_SIZE", 0f),
                    fragment.requireContext()
                )
                val unitToUse = AppPrefs.sharedPreferences.getString("WATER_TYPE", "ml") ?: "ml"
                fragment.updateWaterDisplay(unitToUse, sizeToDisplay)
            }
        }
    }
}
