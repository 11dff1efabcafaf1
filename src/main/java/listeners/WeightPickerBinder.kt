/*
 * Builds the weight picker dialog of the cards screen once its binding exists. index chooses the
 * weight-goal dialog (0), the current-weight dialog (1) or the update dialog (any other value).
 * Each branch hides the header extras, sets the title and save text, and tints both pickers. It
 * then adds KG and LBS tabs and opens the pickers at the weight stored under INITIALWEIGHT, or at
 * 80.0 when none is stored. Two IntRef holders made per call are handed to the picker, tab and
 * save listeners, and the save click reads them.
 */
package listeners

import android.util.Log
import android.view.View

import app.binding.TrackerDashboardBindingBase
import app.binding.AbstractPickerBinding

import androidx.databinding.ViewDataBinding as BindingInflater

import app.util.helpers.CommonUtils
import kotlin.jvm.internal.Ref
import prefs.AppPrefs

import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.fragments.CardsFragment

/**
 * fragment supplies strings, theme colors, the context and the defaultUnit field. host is passed
 * on to the save listener, and index picks the dialog.
 */
class WeightPickerBinder(
    private val fragment: CardsFragment,
    private val host: TrackerDashboardBindingBase,
    private val index: Int
) : (View, BindingInflater) -> Unit {

    override fun invoke(scope: View, _binding: BindingInflater) {
        // The binding must be an AbstractPickerBinding; any other type makes this cast throw
        // ClassCastException.
        val picker = _binding as AbstractPickerBinding

        when (index) {
            0 -> {
                // Only the title stays visible in the header row.
                val headerRow = picker.rightIconBinding
                CommonUtils.hide(headerRow.txtSkip)
                CommonUtils.hide(headerRow.img)
                CommonUtils.hide(headerRow.txtTotal)
                CommonUtils.hide(headerRow.txtDescription)
                CommonUtils.setTextOrHide(headerRow.txtTitle, fragment.getString(R.string.set_the_weight_goal))

                // The title bar's text view serves as the save button, and its click listener is
                // attached at the end of the branch.
                val saveButton = picker.titleBinding.txt
                CommonUtils.setTextOrHide(saveButton, fragment.getString(R.string.save))

                // The attribute is resolved against the fragment's context, so both pickers follow
                // the current theme's text color.
                val textColor = fragment.getThemeColor(fragment.requireContext(), R.attr.textcolork)
                CommonUtils.setPickerTextColor(picker.pickerNumberOne, textColor)
                CommonUtils.setPickerTextColor(picker.pickerNumberTwo, textColor)

                val tabs = picker.tabLayoutId
                // Tab 0 is KG and tab 1 is LBS, and the tab listeners below go by these positions.
                tabs.addTab(tabs.newTab().apply { text = "            KG             " })
                tabs.addTab(tabs.newTab().apply { text = "            LBS              " })

                // The picker, tab and save listeners all share these two objects, so the save
                // click reads whatever the other listeners last wrote.
                val selectedKg = Ref.IntRef()
                // Going by the code, selectedKg holds the whole-number picker value and
                // selectedLbs the tenths digit, in either unit.
                val selectedLbs = Ref.IntRef()
                // The unit is set directly because the tab listener is added only after the tabs,
                // so it does not run for the first tab that becomes selected.
                fragment.defaultUnit = "KG"

                // The trailing number passed to WeightPickerListener differs per picker and
                // dialog: 0 and 1 here, 2 and 3 for index 1, and 4 and 5 otherwise. The refs are
                // passed in a different order for the tenths picker.
                picker.pickerNumberOne.setOnValueChangedListener(
                    WeightPickerListener(selectedKg, selectedLbs, picker, fragment, 0)
                )
                picker.pickerNumberTwo.setOnValueChangedListener(
                    WeightPickerListener(selectedKg, picker, selectedLbs, fragment, 1)
                )

                // A missing preference reads as 0, which sends the pickers to the 80.0 default
                // below.
                val saved = AppPrefs.sharedPreferences.getFloat("INITIALWEIGHT", 0f)
                val number = CommonUtils.formatLocalNumber(saved, fragment.requireContext()).toString()
                val whole = number.split(".")[0].toInt()
                val frac = number.split(".")[1].toInt()

                // The goal picker tops out one below the saved weight. For example, a saved 65.3
                // gives the range 20..64, opened at 64 with tenths 3.
                if (number.toDouble() > 0.0 && whole > 0) {
                    picker.pickerNumberOne.setMaxValue(if (whole > 0) whole - 1 else 300)
                    picker.pickerNumberOne.setMinValue(20)
                    picker.pickerNumberTwo.setMaxValue(9)
                    picker.pickerNumberTwo.setMinValue(0)
                    picker.pickerNumberOne.setValue(whole - 1)
                    picker.pickerNumberTwo.setValue(frac)
                } else {
                    // With no saved weight, the picker spans 20..300 and opens at 80.0.
                    picker.pickerNumberOne.setMaxValue(300)
                    picker.pickerNumberOne.setMinValue(20)
                    picker.pickerNumberTwo.setMaxValue(9)
                    picker.pickerNumberTwo.setMinValue(0)
                    picker.pickerNumberOne.setValue(80)
                    picker.pickerNumberTwo.setValue(0)
                }

                // The refs start at the values the pickers show, so saving without scrolling
                // stores the shown weight.
                selectedKg.element = picker.pickerNumberOne.value
                selectedLbs.element = picker.pickerNumberTwo.value
                // The tab listener gets the saved whole, frac and formatted text, plus the same
                // refs as the picker listeners.
                tabs.addOnTabSelectedListener(
                    WeightTabListener(whole, picker, frac, selectedKg, selectedLbs, fragment, number, 0)
                )

                // whole here is the saved weight's whole part, not the picker value; the picked
                // value reaches the save listener only through the refs.
                saveButton.setOnClickListener(
                    WeightDialogClickListener(host, selectedKg, selectedLbs, fragment, whole, 0)
                )
            }
            // This is the same layout as the goal dialog, but titled for the current weight and
            // opening at the saved weight itself rather than one below it.
            1 -> {
                val headerRow = picker.rightIconBinding
                CommonUtils.hide(headerRow.txtSkip)
                CommonUtils.hide(headerRow.img)
                CommonUtils.hide(headerRow.txtTotal)
                CommonUtils.hide(headerRow.txtDescription)
                CommonUtils.setTextOrHide(headerRow.txtTitle, fragment.getString(R.string.set_the_current_weight))

                val saveButton = picker.titleBinding.txt
                CommonUtils.setTextOrHide(saveButton, fragment.getString(R.string.save))

                val textColor = fragment.getThemeColor(fragment.requireContext(), R.attr.textcolork)
                CommonUtils.setPickerTextColor(picker.pickerNumberOne, textColor)
                CommonUtils.setPickerTextColor(picker.pickerNumberTwo, textColor)

                val tabs = picker.tabLayoutId
                tabs.addTab(tabs.newTab().apply { text = "            KG             " })
                tabs.addTab(tabs.newTab().apply { text = "            LBS              " })

                val kg = Ref.IntRef()
                val lbs = Ref.IntRef()
                fragment.defaultUnit = "KG"

                // Codes 2 and 3 mark the pickers of this dialog for WeightPickerListener.
                picker.pickerNumberOne.setOnValueChangedListener(
                    WeightPickerListener(kg, lbs, picker, fragment, 2)
                )
                picker.pickerNumberTwo.setOnValueChangedListener(
                    WeightPickerListener(kg, picker, lbs, fragment, 3)
                )

                val saved = AppPrefs.sharedPreferences.getFloat("INITIALWEIGHT", 0f)
                val number = CommonUtils.formatLocalNumber(saved, fragment.requireContext()).toString()
                val whole = number.split(".")[0].toInt()
                val frac = number.split(".")[1].toInt()

                if (number.toDouble() > 0.0 && whole > 0) {
                    // The picker range becomes 20..300. For example, a saved 72.5 opens at
                    // 72 with tenths 5.
                    picker.pickerNumberOne.setMaxValue(300)
                    picker.pickerNumberOne.setMinValue(20)
                    picker.pickerNumberTwo.setMaxValue(9)
                    picker.pickerNumberTwo.setMinValue(0)
                    picker.pickerNumberOne.setValue(whole)
                    picker.pickerNumberTwo.setValue(frac)
                } else {
                    picker.pickerNumberOne.setMaxValue(300)
                    picker.pickerNumberOne.setMinValue(20)
                    picker.pickerNumberTwo.setMaxValue(9)
                    picker.pickerNumberTwo.setMinValue(0)
                    picker.pickerNumberOne.setValue(80)
                    picker.pickerNumberTwo.setValue(0)
                }

                // The refs start at the values the pickers show, so saving without scrolling
                // stores the shown weight.
                kg.element = picker.pickerNumberOne.value
                lbs.element = picker.pickerNumberTwo.value
                tabs.addOnTabSelectedListener(
                    WeightTabListener(whole, picker, frac, kg, lbs, fragment, number, 1)
                )

                // Save code 1 sets this dialog apart from the goal save (0) and the update save
                // (2).
                saveButton.setOnClickListener(
                    WeightDialogClickListener(host, kg, lbs, fragment, whole, 1)
                )
            }
            else -> {
                // Unlike the other two dialogs, this one switches units through
                // TabSelectionHandler rather than WeightTabListener.
                val headerRow = picker.rightIconBinding
                CommonUtils.hide(headerRow.txtSkip)
                CommonUtils.hide(headerRow.img)
                CommonUtils.hide(headerRow.txtTotal)
                CommonUtils.hide(headerRow.txtDescription)
                CommonUtils.setTextOrHide(headerRow.txtTitle, fragment.getString(R.string.update_your_current_weight))

                val saveButton = picker.titleBinding.txt
                CommonUtils.setTextOrHide(saveButton, fragment.getString(R.string.save))

                val textColor = fragment.getThemeColor(fragment.requireContext(), R.attr.textcolork)
                CommonUtils.setPickerTextColor(picker.pickerNumberOne, textColor)
                CommonUtils.setPickerTextColor(picker.pickerNumberTwo, textColor)

                val kg = Ref.IntRef()
                val lbs = Ref.IntRef()
                fragment.defaultUnit = "KG"

                // Here the value listeners are attached before the tabs are added, but the tab
                // listener still comes last.
                picker.pickerNumberOne.setOnValueChangedListener(
                    WeightPickerListener(kg, lbs, picker, fragment, 4)
                )
                picker.pickerNumberTwo.setOnValueChangedListener(
                    WeightPickerListener(kg, picker, lbs, fragment, 5)
                )

                val tabs = picker.tabLayoutId
                tabs.addTab(tabs.newTab().apply { text = "            KG             " })
                tabs.addTab(tabs.newTab().apply { text = "            LBS              " })

                val saved = AppPrefs.sharedPreferences.getFloat("INITIALWEIGHT", 0f)
                val number = CommonUtils.formatLocalNumber(saved, fragment.requireContext()).toString()
                val whole = number.split(".")[0].toInt()
                val frac = number.split(".")[1].toInt()

                // Logs the parsed saved weight at error level under the fragment's tag each time
                // this dialog is bound.
                Log.e(fragment.TAG, "onCreateView: error log " + number.toDouble())
                if (number.toDouble() > 0.0 && whole > 0) {
                    picker.pickerNumberOne.setMaxValue(300)
                    picker.pickerNumberOne.setMinValue(20)
                    picker.pickerNumberTwo.setMaxValue(9)
                    picker.pickerNumberTwo.setMinValue(0)
                    picker.pickerNumberOne.setValue(whole)
                    picker.pickerNumberTwo.setValue(frac)
                } else {
                    picker.pickerNumberOne.setMaxValue(300)
                    picker.pickerNumberOne.setMinValue(20)
                    picker.pickerNumberTwo.setMaxValue(9)
                    picker.pickerNumberTwo.setMinValue(0)
                    picker.pickerNumberOne.setValue(80)
                    picker.pickerNumberTwo.setValue(0)
                }

                // The refs start at the values the pickers show, so saving without scrolling
                // stores the shown weight.
                kg.element = picker.pickerNumberOne.value
                lbs.element = picker.pickerNumberTwo.value
                // mode 0 makes the handler cast fragment to CardsFragment, which matches this
                // class's fragment. Passing maxWeight = whole means returning to the KG tab
                // reopens at the saved whole part, for example 72 in a 20..300 range, or at 80
                // when none is saved.
                tabs.addOnTabSelectedListener(
                    TabSelectionHandler(
                        maxWeight = whole,
                        binding = picker,
                        defaultTenths = frac,
                        weightHolder = kg,
                        tenthsHolder = lbs,
                        fragment = fragment,
                        mode = 0
                    )
                )

                // Save code 2 marks the update dialog. The refs hold whatever the pickers or the
                // tab handler wrote last.
                saveButton.setOnClickListener(
                    WeightDialogClickListener(host, kg, lbs, fragment, whole, 2)
                )
            }
        }
    }
}
