/*
 * Reconfigures a whole-number picker and a one-digit decimal weight picker when the user switches
 * between kilograms (tab 0) and pounds (tab 1). Each branch sets the pickers' ranges and moves the
 * whole wheel to its top value. It then copies both picker values into the shared selectedWhole
 * and selectedDecimal refs and records the unit on the fragment. For WeightType.Target, the upper
 * bound comes from an existing weight, so the chosen whole value stays below it.
 */
package listeners

import app.binding.AbstractPickerBinding
import app.util.helpers.CommonUtils
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref
import kotlin.math.max
import stepup.walkingapp.pedometer.steptracker.ui.fragments.SettingsViewFragment

class UnitTabListener(private val type: WeightType, private val binding: AbstractPickerBinding, private val maxValue: Int, private val defaultValue: Int, private val selectedWhole: Ref.IntRef, private val selectedDecimal: Ref.IntRef , private val fragment: SettingsViewFragment, private val initialWeight: String) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                if (type == WeightType.Target && maxValue > 0) {
                    // Example: a maxValue of 70 gives whole values 20 to 69, and the wheel then
                    // ends on 69.
                    binding.pickerNumberOne.maxValue = max(maxValue - 1, 0)
                    binding.pickerNumberOne.minValue = 20
                    binding.pickerNumberTwo.maxValue = 9
                    binding.pickerNumberTwo.minValue = 0
                    binding.pickerNumberTwo.value = defaultValue
                } else {
                    binding.pickerNumberOne.maxValue = 300
                    binding.pickerNumberOne.minValue = 20
                    binding.pickerNumberTwo.maxValue = 9
                    binding.pickerNumberTwo.minValue = 0
                    binding.pickerNumberOne.value = 80
                    binding.pickerNumberTwo.value = 0
                }
                // This runs after either branch, so the whole picker starts at its upper bound,
                // for example 300 for a non-target weight.
                binding.pickerNumberOne.value = binding.pickerNumberOne.maxValue
                selectedWhole.element = binding.pickerNumberOne.value
                selectedDecimal.element = binding.pickerNumberTwo.value
                fragment.apply { currentUnit = "KG" }
            }

            1 -> {
                val kg = initialWeight.toDouble()
                val lbs = CommonUtils.kilogramsToPounds(kg)
                val formatLbs = CommonUtils.formatLocalNumber(lbs, fragment.requireContext()).toString()
                // The formatted pounds must contain a '.' with digits on both sides. For example,
                // "154.3" gives whole 154 and decimal 3, and a target whole range of 40 to 153
                // with the wheel on 153.
                val lbsWhole = formatLbs.split(".")[0].toInt()
                val lbsDecimal = formatLbs.split(".")[1].toInt()
                if (type == WeightType.Target && lbsWhole > 0) {
                    binding.pickerNumberOne.maxValue = lbsWhole - 1
                    binding.pickerNumberOne.minValue = 40
                    binding.pickerNumberTwo.maxValue = 9
                    binding.pickerNumberTwo.minValue = 0
                    binding.pickerNumberTwo.value = lbsDecimal
                } else {
                    binding.pickerNumberOne.maxValue = 700
                    binding.pickerNumberOne.minValue = 40
                    binding.pickerNumberTwo.maxValue = 9
                    binding.pickerNumberTwo.minValue = 0
                    binding.pickerNumberOne.value = 80
                    binding.pickerNumberTwo.value = 0
                }
                binding.pickerNumberOne.value = binding.pickerNumberOne.maxValue
                selectedWhole.element = binding.pickerNumberOne.value
                selectedDecimal.element = binding.pickerNumberTwo.value
                fragment.apply { currentUnit = "LBS" }
            }
        }
    }
}
