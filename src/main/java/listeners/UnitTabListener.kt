package listeners

import app.binding.AbstractPickerBinding
import app.util.helpers.CommonUtils
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref
import kotlin.math.max
import stepup.walkingapp.pedometer.steptracker.ui.fragments.SettingsViewFragment

/**
 * Tab 0 configures kilograms and tab 1 pounds. The pickers hold the whole part and the tenths, and
 * the chosen values end up in selectedWhole and selectedDecimal.
 */
class UnitTabListener(private val type: WeightType, private val binding: AbstractPickerBinding, private val maxValue: Int, private val defaultValue: Int, private val selectedWhole: Ref.IntRef, private val selectedDecimal: Ref.IntRef , private val fragment: SettingsViewFragment, private val initialWeight: String) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                if (type == WeightType.Target) {
                    // For Target the whole part tops out one below maxValue and is floored at 0.
                    binding.numberPickerOne.maxValue = max(maxValue - 1, 0)
                    binding.numberPickerOne.minValue = 20
                    binding.numberPickerTwo.maxValue = 9
                    binding.numberPickerTwo.minValue = 0
                    binding.numberPickerTwo.value = defaultValue
                } else {
                    binding.numberPickerOne.maxValue = 300
                    binding.numberPickerOne.minValue = 20
                    binding.numberPickerTwo.maxValue = 9
                    binding.numberPickerTwo.minValue = 0
                    binding.numberPickerOne.value = 80
                    binding.numberPickerTwo.value = 0
                }
                // The whole picker always ends at its maximum: maxValue - 1 for Target and 300
                // otherwise.
                binding.numberPickerOne.value = binding.numberPickerOne.maxValue
                selectedWhole.element = binding.numberPickerOne.value
                selectedDecimal.element = binding.numberPickerTwo.value
                // currentUnit records the active unit as "KG" or "LBS".
                fragment.apply { currentUnit = "KG" }
            }

            1 -> {
                // initialWeight must parse as a kilogram Double, or NumberFormatException is
                // thrown.
                val kg = initialWeight.toDouble()
                val lbs = CommonUtils.kilogramsToPounds(kg)
                val formatLbs = CommonUtils.formatLocalNumber(lbs, fragment.requireContext()).toString()
                // The formatted pounds must contain "." followed by digits. For example, "154.3"
                // gives whole 154 and decimal 3. Without a "." or digits after it, index 1 or
                // toInt throws.
                val lbsWhole = formatLbs.split(".")[0].toInt()
                val lbsDecimal = formatLbs.split(".")[1].toInt()
                if (type == WeightType.Target) {
                    // The Target maximum is one pound below the initial weight: 154 becomes 153.
                    binding.numberPickerOne.maxValue = lbsWhole - 1
                    binding.numberPickerOne.minValue = 40
                    binding.numberPickerTwo.maxValue = 9
                    binding.numberPickerTwo.minValue = 0
                    binding.numberPickerTwo.value = lbsDecimal
                } else {
                    binding.numberPickerOne.maxValue = 700
                    binding.numberPickerOne.minValue = 40
                    binding.numberPickerTwo.maxValue = 9
                    binding.numberPickerTwo.minValue = 0
                    binding.numberPickerOne.value = 80
                    binding.numberPickerTwo.value = 0
                }
                // As with kilograms, the whole picker ends at its maximum: lbsWhole - 1 for Target
                // and 700 otherwise.
                binding.numberPickerOne.value = binding.numberPickerOne.maxValue
                selectedWhole.element = binding.numberPickerOne.value
                selectedDecimal.element = binding.numberPickerTwo.value
                fragment.apply { currentUnit = "LBS" }
            }
        }
    }
}
