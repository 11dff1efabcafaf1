/*
 * Reacts to dropdown choices on three screens, chosen by kind: 0 updates the cup picker when the
 * volume unit changes, 1 switches the app language, and any other kind changes the saved water
 * unit. The three untyped fields are cast inside onItemSelected according to kind, so the values
 * passed in must match the kind or the casts throw. Kind 1 and the other kinds each take a skip
 * flag, and while it is true a selection only clears it. The unit branches call
 * CommonUtils.convertVolume with the value first, then the new unit, then the old unit.
 */
package listeners

import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.AdapterView
import app.binding.AbstractSummaryBinding
import app.common.CallbackChainUtils
import prefs.AppPrefs
import app.util.helpers.CommonUtils
import java.io.Serializable
import kotlin.jvm.internal.Ref
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.fragments.CardsFragment
import stepup.walkingapp.pedometer.steptracker.ui.fragments.SettingsViewFragment
import stepup.walkingapp.pedometer.steptracker.ui.fragments.WaterSettingsFragment

class SpinnerSelectListener : AdapterView.OnItemSelectedListener {
    private val kind: Int

    // CardsFragment for kind 0, otherwise the flag that skips one selection
    private val target: Any

    // Cups binding for kind 0, otherwise the settings fragment
    private val owner: Any

    // Array<String> for kinds 0 and 1, previous unit (Ref.ObjectRef<String>) for kind 2
    private val items: Serializable

    /**
     * General constructor; the caller gives the kind and must pass target, owner and items of the
     * types that kind expects.
     */
    constructor(target: Any, owner: Any, items: Serializable, kind: Int) {
        this.kind = kind
        this.target = target
        this.owner = owner
        this.items = items
    }

    /**
     * Builds kind 1 for the language dropdown.
     */
    constructor(customEnabled: Ref.BooleanRef, waterCups: Array<String>, fragment: SettingsViewFragment) {
        kind = 1
        target = customEnabled
        items = waterCups
        owner = fragment
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val binding = owner as AbstractSummaryBinding
                // The old unit is read before txtCustomType is overwritten below, and it is kept
                // on the fragment as perviousTxt so the conversion can use it.
                val oldUnit = binding.txtCustomType.text.toString()
                val fragment = target as CardsFragment
                fragment.perviousTxt = oldUnit
                CommonUtils.setTextOrHide(binding.txtBrownCupType, oldUnit)
                CommonUtils.setTextOrHide(binding.txtRedType, oldUnit)
                CommonUtils.setTextOrHide(binding.txtGreenType, oldUnit)
                CommonUtils.setTextOrHide(binding.txtOrangeType, oldUnit)
                CommonUtils.setTextOrHide(binding.txtBrownDesType, oldUnit)
                CommonUtils.setTextOrHide(binding.txtCustomsType, oldUnit)

                // position indexes the array given at construction, so the dropdown's adapter must
                // list the same items in the same order.
                val waterCups = items as Array<String>
                val selectedUnit = waterCups[position].toString()
                CommonUtils.setTextOrHide(binding.txtCustomType, selectedUnit)
                CommonUtils.setTextOrHide(binding.txtBrownCupType, selectedUnit)
                CommonUtils.setTextOrHide(binding.txtRedType, selectedUnit)
                CommonUtils.setTextOrHide(binding.txtGreenType, selectedUnit)
                CommonUtils.setTextOrHide(binding.txtOrangeType, selectedUnit)
                CommonUtils.setTextOrHide(binding.txtBrownDesType, selectedUnit)
                CommonUtils.setTextOrHide(binding.txtCustomsType, selectedUnit)

                // If inputFirst has no text object, the method returns here and the preset size
                // labels stay in the old unit.
                val currentValueText = binding.inputFirst.text ?: return
                val currentValue = currentValueText.toString()
                val oldWeightUnit = fragment.perviousTxt
                // Converts the typed amount from the old unit to the selected one, for example
                // from ml to L when ml was showing and L is chosen.
                val newValue = CommonUtils.convertVolume(currentValue, selectedUnit, oldWeightUnit)
                binding.inputFirst.setText(newValue.toString())

                // ml and L have their own fixed preset labels, and any other unit string falls to
                // the last set. Each branch returns the resource for the fifth label, which is set
                // after the when.
                val sizes = when (selectedUnit) {
                    "ml" -> {
                        CommonUtils.setTextOrHide(binding.txtRedSize, fragment.getString(R.string.size_100_ml))
                        CommonUtils.setTextOrHide(binding.txtBrownCupSize, fragment.getString(R.string.size_150_ml))
                        CommonUtils.setTextOrHide(binding.txtGreenSize, fragment.getString(R.string.size_200_ml))
                        CommonUtils.setTextOrHide(binding.txtOrangeSize, fragment.getString(R.string.size_250_ml))
                        R.string.size_300_ml
                    }
                    "L" -> {
                        CommonUtils.setTextOrHide(binding.txtRedSize, fragment.getString(R.string.size_0_1_l))
                        CommonUtils.setTextOrHide(binding.txtBrownCupSize, fragment.getString(R.string.size_0_15_l))
                        CommonUtils.setTextOrHide(binding.txtGreenSize, fragment.getString(R.string.size_0_2_l))
                        CommonUtils.setTextOrHide(binding.txtOrangeSize, fragment.getString(R.string.size_0_25_l))
                        R.string.size_0_3_l
                    }
                    else -> {
                        CommonUtils.setTextOrHide(binding.txtRedSize, fragment.getString(R.string.size_value_4))
                        CommonUtils.setTextOrHide(binding.txtBrownCupSize, fragment.getString(R.string.size_value_6))
                        CommonUtils.setTextOrHide(binding.txtGreenSize, fragment.getString(R.string.size_value_8))
                        CommonUtils.setTextOrHide(binding.txtOrangeSize, fragment.getString(R.string.size_value_10))
                        R.string.size_value_12
                    }
                }
                val sizeText = fragment.getString(sizes)
                CommonUtils.setTextOrHide(binding.txtBrownDesSize, sizeText)
            }

            1 -> {
                val customEnabled = target as Ref.BooleanRef
                val waterCups = items as Array<String>
                val fragment = owner as SettingsViewFragment
                // A true flag uses up this one selection without changing the language, and the
                // next selection is handled normally.
                if (customEnabled.element) {
                    customEnabled.element = false
                } else {
                    val selectedLanguage = waterCups[position]
                    // Labels are compared with the fragment's localized strings, and a label that
                    // matches none maps to "en". For example, picking the entry equal to
                    // getString(R.string.french) gives "fr".
                    val langCode = when (selectedLanguage) {
                        fragment.getString(R.string.english) -> "en"
                        fragment.getString(R.string.spanish) -> "es"
                        fragment.getString(R.string.turkish) -> "tr"
                        fragment.getString(R.string.japanese) -> "ja"
                        fragment.getString(R.string.korean) -> "ko"
                        fragment.getString(R.string.mandarin) -> "zh"
                        fragment.getString(R.string.russian) -> "ru"
                        fragment.getString(R.string.indonesian) -> "in"
                        fragment.getString(R.string.malay) -> "ms"
                        fragment.getString(R.string.italian) -> "it"
                        fragment.getString(R.string.french) -> "fr"
                        fragment.getString(R.string.arabic) -> "ar"
                        else -> "en"
                    }
                    Log.d(fragment.logTag, "onItemSelected: $langCode")
                    // The code is stored and the app restarted only when it differs from the
                    // current language, so picking the active language does nothing more.
                    if (CallbackChainUtils.getAppLanguage(fragment.requireActivity()) != langCode) {
                        // Mode 0 is Context.MODE_PRIVATE.
                        fragment.requireActivity().getSharedPreferences("lang", 0).edit()
                            .putString("language", langCode).apply()
                        Log.d("LocaleManager", "Language set to: $langCode")
                        fragment.restartToDashboard()
                    }
                }
            }

            else -> {
                val eventSettingCustomEnabled = target as Ref.BooleanRef
                val waterUnitSettingTypesLocal = items as Ref.ObjectRef<String>
                val waterToDisplay = owner as WaterSettingsFragment
                // Same skip rule as kind 1: a true flag uses up this selection and leaves the unit
                // and the saved values unchanged.
                if (eventSettingCustomEnabled.element) {
                    eventSettingCustomEnabled.element = false
                } else {
                    // position indexes the fragment's waterUnitArray, so the dropdown must list
                    // units in that array's order.
                    waterToDisplay.waterUnit = waterToDisplay.waterUnitArray[position]
                    Log.d(waterToDisplay.logTag, "onItemSelected007: ${waterUnitSettingTypesLocal.element} ====> ${waterToDisplay.waterUnit}")
                    AppPrefs.putString("WATER_TYPE", waterToDisplay.waterUnit)

                    val waterTargetNew = AppPrefs.getString("WATERTARGET", "0")
                    // The stored target string, or "0" if there is none, is converted from the
                    // previous unit held in items to the new unit.
                    val value = CommonUtils.convertVolume(waterTargetNew, waterToDisplay.waterUnit, waterUnitSettingTypesLocal.element)
                    waterToDisplay.binding.targetWaterText.text = Editable.Factory.getInstance().newEditable(value.toString())

                    waterToDisplay.binding.unitText.text = waterToDisplay.waterUnit
                    // The glass size is converted the same way and stored back, so its number
                    // stays in the unit saved under WATER_TYPE.
                    val glassSize = CommonUtils.convertVolume(AppPrefs.getFloat("GLASS_SIZE", 0f).toString(), waterToDisplay.waterUnit, waterUnitSettingTypesLocal.element)
                    AppPrefs.putFloat("GLASS_SIZE", glassSize.toFloat())
                    waterToDisplay.updateWaterDisplay(waterToDisplay.waterUnit, glassSize)

                    // This is updated last because both conversions above need the old unit; the
                    // next change then converts from this one.
                    waterUnitSettingTypesLocal.element = waterToDisplay.waterUnit
                }
            }
        }
    }

    /**
     * Does nothing, so the labels and saved values keep the last selection.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
