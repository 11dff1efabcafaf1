/*
 * Reconfigures the two weight pickers when the user switches between the kilogram tab at position
 * 0 and the pound tab at position 1. It records the choice as the fragment's defaultUnit, which
 * WeightDialogClickListener later reads to convert the picked value. Each switch resets the
 * pickers' ranges and values and copies the shown values into the shared IntRefs, so a confirm
 * click without any scrolling still saves what is on screen. The two `mode` branches apply the
 * same bounds and starting values.
 */
package listeners

import app.binding.AbstractPickerBinding
import com.google.android.material.tabs.TabLayout
import app.util.helpers.CommonUtils
import kotlin.jvm.internal.Ref
import stepup.walkingapp.pedometer.steptracker.ui.fragments.CardsFragment


class WeightTabListener(
    private val maxWeight: Int,
    private val binding: AbstractPickerBinding,
    private val defaultTenths: Int,
    private val nonDecRef: Ref.IntRef, private val decRef: Ref.IntRef,
    private val fragment: CardsFragment,
    private val weightText: String, private val mode: Int
) : TabLayout.OnTabSelectedListener {

    /**
     * Reselecting the current tab leaves the pickers and refs as they are.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (mode) {
            0 -> {
                // A tab position other than 0 or 1 returns before the assignment, leaving
                // defaultUnit and the pickers untouched.
                fragment.defaultUnit = when (tab.position) {
                    0 -> {
                        // maxWeight sets the upper bound as maxWeight - 1, so 150 gives 149. No
                        // stored weight (0) gives 300.
                        binding.pickerNumberOne.maxValue = if (maxWeight > 0) maxWeight - 1 else 300
                        binding.pickerNumberOne.minValue = 20
                        // The whole-part picker starts at its top bound, and the tenth picker
                        // starts at defaultTenths.
                        binding.pickerNumberOne.value = binding.pickerNumberOne.maxValue
                        binding.pickerNumberTwo.maxValue = 9
                        binding.pickerNumberTwo.minValue = 0
                        binding.pickerNumberTwo.value = defaultTenths
                        nonDecRef.element = binding.pickerNumberOne.value
                        decRef.element = binding.pickerNumberTwo.value
                        "KG"
                    }

                    1 -> {
                        // weightText is parsed as a kilogram value and converted to pounds; the
                        // formatted text must contain a '.', with the whole pounds before it and
                        // the digits after it.
                        val weightLbs = CommonUtils.formatLocalNumber(
                            CommonUtils.kilogramsToPounds(weightText.toDouble()), fragment.requireContext()
                        ).toString()
                        val first = weightLbs.split(".")[0].toInt()
                        val second = weightLbs.split(".")[1].toInt()
                        // If the text is "176.4", first is 176 and second is 4, so with a stored
                        // maxWeight the upper bound becomes 175; with maxWeight 0 it is 300 and
                        // first is unused. The pound picker's floor is 40 rather than 20.
                        binding.pickerNumberOne.maxValue = if (maxWeight > 0) first - 1 else 300
                        binding.pickerNumberOne.value = binding.pickerNumberOne.maxValue
                        binding.pickerNumberOne.minValue = 40
                        binding.pickerNumberTwo.maxValue = 9
                        binding.pickerNumberTwo.minValue = 0
                        // The tenth picker starts at the digits after the '.' rather than at
                        // defaultTenths.
                        binding.pickerNumberTwo.value = second
                        nonDecRef.element = binding.pickerNumberOne.value
                        decRef.element = binding.pickerNumberTwo.value
                        "LBS"
                    }

                    else -> return
                }
            }

            else -> {
                // Same steps as mode 0, except that in the pound case minValue is set before the
                // value is moved to maxValue.
                fragment.defaultUnit = when (tab.position) {
                    0 -> {
                        binding.pickerNumberOne.maxValue = if (maxWeight > 0) maxWeight - 1 else 300
                        binding.pickerNumberOne.minValue = 20
                        binding.pickerNumberOne.value = binding.pickerNumberOne.maxValue
                        binding.pickerNumberTwo.maxValue = 9
                        binding.pickerNumberTwo.minValue = 0
                        binding.pickerNumberTwo.value = defaultTenths
                        nonDecRef.element = binding.pickerNumberOne.value
                        decRef.element = binding.pickerNumberTwo.value
                        "KG"
                    }

                    1 -> {
                        val weightLbs = CommonUtils.formatLocalNumber(
                            CommonUtils.kilogramsToPounds(weightText.toDouble()), fragment.requireContext()
                        ).toString()
                        val first = weightLbs.split(".")[0].toInt()
                        val second = weightLbs.split(".")[1].toInt()
                        binding.pickerNumberOne.maxValue = if (maxWeight > 0) first - 1 else 300
                        binding.pickerNumberOne.minValue = 40
                        binding.pickerNumberOne.value = binding.pickerNumberOne.maxValue
                        binding.pickerNumberTwo.maxValue = 9
                        binding.pickerNumberTwo.minValue = 0
                        binding.pickerNumberTwo.value = second
                        nonDecRef.element = binding.pickerNumberOne.value
                        decRef.element = binding.pickerNumberTwo.value
                        "LBS"
                    }

                    else -> return
                }
            }
        }
    }

    /**
     * Leaving a tab needs no cleanup because onTabSelected resets every picker setting it uses.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

}
