/*
 * Handles a tap on one cup-size card in a summary screen: it highlights the chosen card, greys the
 * other five, and shows or hides the custom-size input area. For preset choices it parses the size
 * label next to that card and saves it as a float under "GLASS_SIZE". For the custom choice it
 * saves nothing. Two shared boolean holders record whether custom entry is active, and other code
 * holding the same references sees the change. Each click stands alone, with no required order
 * between clicks.
 */
package listeners

import android.view.View
import app.binding.AbstractSummaryBinding
import app.util.helpers.CommonUtils
import kotlin.jvm.internal.Ref
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.R

/**
 * The listener is built once per card, and index fixes which branch of onClick that card runs; the
 * binding supplies the six cards, their size labels and the custom-entry layout, and the two
 * BooleanRef holders are updated in place.
 */
class CupSizeClickListener(
    val binding: AbstractSummaryBinding,
    val isCustomEnabled: Ref.BooleanRef,
    val isNotCustomEnabled: Ref.BooleanRef,
    val index: Int
) :
    View.OnClickListener {
    /**
     * The clicked view is ignored; only the index given at construction decides the outcome, so
     * giving one card the wrong index highlights and saves a different cup.
     */
    override fun onClick(v: View?) {
        // The index selects a card: 0 brown cup, 1 red, 2 green, 3 brown des, 4 orange, 5 custom;
        // 6 to 9 repeat 1 to 4; any other value, including negatives, falls to the custom branch.
        when (index) {
            0 -> {
                // Every branch sets all six cards, so a card highlighted by an earlier click is
                // always reset and exactly one card ends up highlighted.
                CommonUtils.setCardColor(binding.cardCustom, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownCup, R.color.selectedcup_bg)
                CommonUtils.setCardColor(binding.cardRed, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardGreen, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownDes, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardOrange, R.color.unselectedcup_bg)
                // A preset cup hides layoutFirst, the custom-entry area, which the custom branches
                // make visible again.
                binding.layoutFirst.visibility = View.GONE
                // In every branch the two flags are set to opposite values, so exactly one of them
                // is true after any click.
                isCustomEnabled.element = false
                isNotCustomEnabled.element = true
                // The label text is parsed as the glass size, for example "250" gives 250.0f;
                // toFloat throws NumberFormatException on text that is not a plain number, which
                // happens before anything is saved.
                AppPrefs.editor.putFloat("GLASS_SIZE", binding.txtBrownCupSize.text.toString().toFloat())
                    .apply()
            }
            1 -> {
                CommonUtils.setCardColor(binding.cardCustom, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownCup, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardRed, R.color.selectedcup_bg)
                CommonUtils.setCardColor(binding.cardGreen, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownDes, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardOrange, R.color.unselectedcup_bg)
                binding.layoutFirst.visibility = View.GONE
                isCustomEnabled.element = false
                isNotCustomEnabled.element = true
                AppPrefs.editor.putFloat("GLASS_SIZE", binding.txtRedSize.text.toString().toFloat())
                    .apply()
            }
            2 -> {
                CommonUtils.setCardColor(binding.cardCustom, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownCup, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardRed, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardGreen, R.color.selectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownDes, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardOrange, R.color.unselectedcup_bg)
                binding.layoutFirst.visibility = View.GONE
                isCustomEnabled.element = false
                isNotCustomEnabled.element = true
                AppPrefs.editor.putFloat("GLASS_SIZE", binding.txtGreenSize.text.toString().toFloat())
                    .apply()
            }
            3 -> {
                CommonUtils.setCardColor(binding.cardCustom, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownCup, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardRed, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardGreen, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownDes, R.color.selectedcup_bg)
                CommonUtils.setCardColor(binding.cardOrange, R.color.unselectedcup_bg)
                binding.layoutFirst.visibility = View.GONE
                isCustomEnabled.element = false
                isNotCustomEnabled.element = true
                AppPrefs.editor.putFloat("GLASS_SIZE", binding.txtBrownDesSize.text.toString().toFloat())
                    .apply()
            }
            4 -> {
                CommonUtils.setCardColor(binding.cardCustom, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownCup, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardRed, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardGreen, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownDes, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardOrange, R.color.selectedcup_bg)
                binding.layoutFirst.visibility = View.GONE
                isCustomEnabled.element = false
                isNotCustomEnabled.element = true
                AppPrefs.editor.putFloat("GLASS_SIZE", binding.txtOrangeSize.text.toString().toFloat())
                    .apply()
            }
            // Index 5 selects custom entry, marking the custom card with grey_6F6F70 rather than
            // selectedcup_bg and leaving the saved GLASS_SIZE unchanged.
            5 -> {
                CommonUtils.setCardColor(binding.cardCustom, R.color.grey_6F6F70)
                CommonUtils.setCardColor(binding.cardBrownCup, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardRed, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardGreen, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownDes, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardOrange, R.color.unselectedcup_bg)
                binding.layoutFirst.visibility = View.VISIBLE
                isCustomEnabled.element = true
                isNotCustomEnabled.element = false
            }
            // Indices 6 to 9 behave exactly like 1 to 4, so index 6 gives the same red highlight
            // and red size as index 1.
            6 -> {
                CommonUtils.setCardColor(binding.cardCustom, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownCup, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardRed, R.color.selectedcup_bg)
                CommonUtils.setCardColor(binding.cardGreen, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownDes, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardOrange, R.color.unselectedcup_bg)
                binding.layoutFirst.visibility = View.GONE
                isCustomEnabled.element = false
                isNotCustomEnabled.element = true
                AppPrefs.editor.putFloat("GLASS_SIZE", binding.txtRedSize.text.toString().toFloat())
                    .apply()
            }
            7 -> {
                CommonUtils.setCardColor(binding.cardCustom, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownCup, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardRed, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardGreen, R.color.selectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownDes, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardOrange, R.color.unselectedcup_bg)
                binding.layoutFirst.visibility = View.GONE
                isCustomEnabled.element = false
                isNotCustomEnabled.element = true
                AppPrefs.editor.putFloat("GLASS_SIZE", binding.txtGreenSize.text.toString().toFloat())
                    .apply()
            }
            8 -> {
                CommonUtils.setCardColor(binding.cardCustom, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownCup, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardRed, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardGreen, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownDes, R.color.selectedcup_bg)
                CommonUtils.setCardColor(binding.cardOrange, R.color.unselectedcup_bg)
                binding.layoutFirst.visibility = View.GONE
                isCustomEnabled.element = false
                isNotCustomEnabled.element = true
                AppPrefs.editor.putFloat("GLASS_SIZE", binding.txtBrownDesSize.text.toString().toFloat())
                    .apply()
            }
            9 -> {
                CommonUtils.setCardColor(binding.cardCustom, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownCup, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardRed, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardGreen, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownDes, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardOrange, R.color.selectedcup_bg)
                binding.layoutFirst.visibility = View.GONE
                isCustomEnabled.element = false
                isNotCustomEnabled.element = true
                AppPrefs.editor.putFloat("GLASS_SIZE", binding.txtOrangeSize.text.toString().toFloat())
                    .apply()
            }
            else -> {
                // Any index above 9 or below 0 lands here; this is like index 5 except that the
                // custom card gets selectedcup_bg instead of grey_6F6F70.
                CommonUtils.setCardColor(binding.cardCustom, R.color.selectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownCup, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardRed, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardGreen, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardBrownDes, R.color.unselectedcup_bg)
                CommonUtils.setCardColor(binding.cardOrange, R.color.unselectedcup_bg)
                // The custom-entry area is shown and the flags mark custom as active, with no
                // glass size saved here.
                binding.layoutFirst.visibility = View.VISIBLE
                isCustomEnabled.element = true
                isNotCustomEnabled.element = false
            }
        }
    }
}
