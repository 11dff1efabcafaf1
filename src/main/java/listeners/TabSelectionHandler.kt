/*
 * Sets up the weight dialog's two number pickers, one for the whole part and one for the tenths
 * digit, whenever the KG or LBS tab is selected, and records the chosen unit on the host fragment.
 * onTabSelected first branches on mode, which decides which fragment type is cast to, and then on
 * the tab position. Each setup ends by copying the shown picker values into two IntRef holders.
 * Other listeners of the same dialog share these holders, so a later save reads the values set
 * here.
 */
package listeners

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout


import app.binding.AbstractPickerBinding

import kotlin.jvm.internal.Ref

import prefs.AppPrefs
import app.util.helpers.CommonUtils

import stepup.walkingapp.pedometer.steptracker.ui.fragments.CardsFragment
import stepup.walkingapp.pedometer.steptracker.ui.fragments.WeightGraphFragment

/**
 * maxWeight and defaultTenths are only used by the KG tab. The LBS tab ignores them and rebuilds
 * its values from the stored INITIALWEIGHT preference. fragment must match mode, because each
 * branch casts it and a wrong type throws ClassCastException.
 */
class TabSelectionHandler(
    private val maxWeight: Int,
    private val binding: AbstractPickerBinding,
    private val defaultTenths: Int,
    private val weightHolder: Ref.IntRef,
    private val tenthsHolder: Ref.IntRef,
    private val fragment: Fragment,
    private val mode: Int
) : TabLayout.OnTabSelectedListener {

    /**
     * Nothing is undone when a tab loses selection, because the newly selected tab's onTabSelected
     * sets both pickers again.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    /**
     * Reselecting the current tab leaves the pickers and holders as the user last set them.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        // mode 0 sets CardsFragment.defaultUnit, and any other mode sets
        // WeightGraphFragment.weightUnit, with the same picker handling in both.
        when (mode) {
            0 -> {
                // Only positions 0 (KG) and 1 (LBS) are handled; any other position changes
                // nothing.
                when (tab.position) {
                    0 -> {
                        // The upper bound stretches to fit a restored weight above 300. For
                        // example, maxWeight 350 gives a maximum of 350, while 72 keeps 300.
                        binding.pickerNumberOne.setMaxValue(maxOf(300, maxWeight))
                        // A maxWeight of 0 or less opens the picker at 80.
                        binding.pickerNumberOne.setValue(if (maxWeight > 0) maxWeight else 80)
                        binding.pickerNumberOne.setMinValue(20)
                        binding.pickerNumberTwo.setMaxValue(9)
                        binding.pickerNumberTwo.setMinValue(0)
                        binding.pickerNumberTwo.setValue(defaultTenths)
                        // The values are read back from the pickers rather than taken from the
                        // locals, so the holders store exactly what the pickers display.
                        weightHolder.element = binding.pickerNumberOne.getValue()
                        tenthsHolder.element = binding.pickerNumberTwo.getValue()
                        (fragment as CardsFragment).defaultUnit = "KG"
                    }
                    1 -> {
                        // This starts again from the stored kilogram weight instead of converting
                        // what was scrolled on the KG tab, so switching tabs drops any unsaved
                        // scrolling.
                        val current = AppPrefs.sharedPreferences.getFloat("INITIALWEIGHT", 80f)
                        val converted = CommonUtils.kilogramsToPounds(current.toDouble())
                        val number = CommonUtils.formatLocalNumber(converted, (fragment as CardsFragment).requireContext()).toString()
                        // For example, a formatted "154.3" gives a value of 154 and tenths of 3.
                        val whole = number.split(".")[0].toInt()
                        val frac = number.split(".")[1].toInt()
                        // Pound values run higher, so the range is 40..700, stretched when the
                        // converted weight is above 700.
                        binding.pickerNumberOne.setMaxValue(maxOf(700, whole))
                        binding.pickerNumberOne.setValue(whole)
                        binding.pickerNumberOne.setMinValue(40)
                        binding.pickerNumberTwo.setMaxValue(9)
                        binding.pickerNumberTwo.setMinValue(0)
                        binding.pickerNumberTwo.setValue(frac)
                        weightHolder.element = binding.pickerNumberOne.getValue()
                        tenthsHolder.element = binding.pickerNumberTwo.getValue()
                        (fragment as CardsFragment).defaultUnit = "LBS"
                    }
                }
            }
            else -> {
                // This is the same KG/LBS setup as the mode-0 branch; only the fragment cast and
                // the field that receives the unit differ.
                when (tab.position) {
                    0 -> {
                        binding.pickerNumberOne.setMaxValue(maxOf(300, maxWeight))
                        binding.pickerNumberOne.setValue(if (maxWeight > 0) maxWeight else 80)
                        binding.pickerNumberOne.setMinValue(20)
                        binding.pickerNumberTwo.setMaxValue(9)
                        binding.pickerNumberTwo.setMinValue(0)
                        binding.pickerNumberTwo.setValue(defaultTenths)
                        weightHolder.element = binding.pickerNumberOne.getValue()
                        tenthsHolder.element = binding.pickerNumberTwo.getValue()
                        (fragment as WeightGraphFragment).weightUnit = "KG"
                    }
                    1 -> {
                        val current = AppPrefs.sharedPreferences.getFloat("INITIALWEIGHT", 80f)
                        val converted = CommonUtils.kilogramsToPounds(current.toDouble())
                        val number = CommonUtils.formatLocalNumber(converted, (fragment as WeightGraphFragment).requireContext()).toString()
                        val whole = number.split(".")[0].toInt()
                        val frac = number.split(".")[1].toInt()
                        binding.pickerNumberOne.setMaxValue(maxOf(700, whole))
                        binding.pickerNumberOne.setValue(whole)
                        binding.pickerNumberOne.setMinValue(40)
                        binding.pickerNumberTwo.setMaxValue(9)
                        binding.pickerNumberTwo.setMinValue(0)
                        binding.pickerNumberTwo.setValue(frac)
                        weightHolder.element = binding.pickerNumberOne.getValue()
                        tenthsHolder.element = binding.pickerNumberTwo.getValue()
                        (fragment as WeightGraphFragment).weightUnit = "LBS"
                    }
                }
            }
        }
    }
}
