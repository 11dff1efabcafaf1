/*
 * Supplies one two-argument function object whose behaviour depends on an integer kind fixed at
 * construction. With kind 0 it acts as a fold step over coroutine context elements. It counts the
 * elements that match the entries found in target's b, and it throws when a Job does not line up.
 * With any other kind it casts its arguments to a View and a data binding and fills that binding:
 * kind 1 builds a step goal picker, kind 2 the cup grid of the water settings, and every other
 * kind a weight picker with KG and LBS tabs. Each binding path creates Ref holders and hands the
 * same instances to several listeners, so those listeners share the values held in them.
 */
package app.binding2

import app.binding.AbstractPickerBinding
import app.binding.AbstractSummaryBinding
import app.binding.PickerDialogBinding
import prefs.AppPrefs
import app.util.helpers.convertVolume
import app.util.helpers.formatLocalNumber
import app.util.helpers.hide
import app.util.helpers.setDrawable
import app.util.helpers.setPickerTextColor
import app.util.helpers.setTextOrHide
import app.util.helpers.show
import androidx.databinding.ViewDataBinding
import kotlin.jvm.internal.Lambda
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import listeners.CupClickListener
import listeners.CupSizeClickListener
import listeners.PickerValueListener2
import listeners.StepGoalClickListener
import listeners.TabSelectionHandler
import listeners.ValueChangeListener
import listeners.WeightStepClickListener
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.fragments.SettingsViewFragment
import stepup.walkingapp.pedometer.steptracker.ui.fragments.WaterSettingsFragment
import stepup.walkingapp.pedometer.steptracker.ui.fragments.WeightGraphFragment
import app.binding2.m_2
import functional.t_2
import android.util.TypedValue
import android.view.View

/**
 * target is cast to a different type in each kind: m_2 for kind 0, SettingsViewFragment for 1,
 * WaterSettingsFragment for 2 and WeightGraphFragment otherwise. A target that does not fit the
 * kind fails with a ClassCastException when the function is invoked, not when it is built.
 * Extending Lambda with arity 2 and Function2 lets one instance be passed wherever a two-argument
 * Kotlin function is expected.
 */
class ViewBinder(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * For kind 0, p1 is the running Int total and p2 the next context element, and the new total
     * is returned. For any other kind, p1 must be a View and p2 a ViewDataBinding, and Unit is
     * returned once binding is done.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind == 0) {
            val accumulator = (p1 as Number).toInt()
            val element = p2 as CoroutineContext.Element
            val key = element.key
            // Reads the entry held under the same key in target's b; it is null when that key has
            // no entry.
            val targetElement = (target as m_2).b[key]
            // The Job key is not compared by identity. The element is walked up its parent chain
            // first, so a t_2 chain that ends at the target entry still counts as a match.
            return if (key === Job) {
                val targetJob = targetElement as Job?
                var minimumChangeSize = element as Job?
                // Climb through scope coroutines until the collecting job or another job is reached
                while (minimumChangeSize != null) {
                    // The walk ends on the first job that is the target job or is not a t_2, or
                    // when a parent is null; each t_2 on the way is replaced by its parent and
                    // checked again.
                    if (minimumChangeSize === targetJob || minimumChangeSize !is t_2) {
                        break
                    }
                    minimumChangeSize = minimumChangeSize.parent
                }
                // The walk must end on the target job itself. When target's b has no Job entry,
                // targetJob is null, so only a walk that runs off the top of the parent chain
                // passes. Stopping on any non-t_2 job then throws IllegalStateException through
                // error.
                if (minimumChangeSize !== targetJob) {
                    error("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $minimumChangeSize, expected child of $targetJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                }
                // A matching Job adds one only when the target side has a Job entry; with a null
                // entry the total passes through unchanged, so 3 stays 3.
                if (targetJob == null) accumulator else accumulator + 1
            } else {
                // For keys other than the Job key the element must be the very same instance as the
                // target entry. A mismatch returns Int.MIN_VALUE, so the folded total stays
                // negative through any number of later increments the fold could make.
                if (element !== targetElement) Int.MIN_VALUE else accumulator + 1
            }
        } else {
            bindViews(p1 as View, p2 as ViewDataBinding)
            return Unit
        }
    }

    /**
     * Dispatches on kind a second time. invoke never sends kind 0 here, but a direct call with
     * kind 0 falls into the final branch, as does any kind other than 1 and 2.
     */
    fun bindViews(view: View, binding: ViewDataBinding) {
        when (kind) {
            1 -> {
                (binding as PickerDialogBinding).apply {
                    txtTitle.setTextOrHide((target as SettingsViewFragment).getString(R.string.step_goal))
                    txtDescription.setTextOrHide(target.getString(R.string.recommended_6000_steps_day_based_on_your_parameters))
                    // Resolves the theme attribute with references followed, and the data field of
                    // the result is used as the picker text color.
                    val textColor = TypedValue().apply { target.requireContext().theme.resolveAttribute(R.attr.textcolork, this, true) }.data
                    setPickerTextColor(pickerNumberOne, textColor)
                    // Builds 30 goals from 1000 to 30000 in steps of 1000. Index i holds (i + 1) *
                    // 1000, so index 0 is 1000 and index 29 is 30000.
                    val valueArray = Array(30) { 0 }
                    for (i in valueArray.indices) {
                        valueArray[i] = i + 1
                        valueArray[i] = valueArray[i] * 1000
                    }
                    // The picker shows these strings while its value stays an index. That is why
                    // its range runs from 0 to size - 1, and the same array is handed to both
                    // listeners.
                    val displayedValues = valueArray.map { it.toString() }.toTypedArray()
                    pickerNumberOne.apply {
                        this.displayedValues = displayedValues
                        // With wrapping off, scrolling stops at 1000 and at 30000 instead of
                        // cycling round.
                        wrapSelectorWheel = false
                        minValue = 0
                        maxValue = displayedValues.size - 1
                        // Index 5 preselects 6000 steps, since (5 + 1) * 1000 = 6000, the figure
                        // named in the description text.
                        value = 5
                        setOnValueChangedListener(ValueChangeListener(displayedValues, 1))
                    }
                    saveBtn.setOnClickListener(StepGoalClickListener(displayedValues, this, target))
                }

            }

            2 -> {
                (binding as AbstractSummaryBinding).apply summary@{
                    (target as WaterSettingsFragment).apply {
                        // Switches the sheet to the cup grid by hiding the drink layout and
                        // showing the glass type layout.
                        drinkLayout.hide()
                        glassTypeLayout.show()
                        txtChooseCup.hide()
                        includedSecond.txt.setTextOrHide(getString(R.string.next))
                        includedFirst.txt.setTextOrHide(getString(R.string.done))
                        txtChooseCup.setTextOrHide(getString(R.string.choose_cup))
                        glassRed.setDrawable(R.drawable.glass_red)
                        glassBrownCup.setDrawable(R.drawable.cup_black)
                        glassGreen.setDrawable(R.drawable.glass_green)
                        glassOrange.setDrawable(R.drawable.glass_orange)
                        glassCustom.setDrawable(R.drawable.glass_brown)
                        glassBrownDes.setDrawable(R.drawable.glass_grey)
                        txtCustoms.setTextOrHide(getString(R.string.custom))
                        txtCustomLabel.setTextOrHide(getString(R.string.custom))
                        // Both flags start false. The same two Ref objects go to every card
                        // listener and to the done button, so a flag set through one of them is
                        // seen by all the others.
                        var isCustomSelected = Ref.BooleanRef()
                        var isCustomLayoutVisible = Ref.BooleanRef()
                        perviousTxt = cupUnit
                        txtBrownCupType.setTextOrHide(cupUnit)
                        txtRedType.setTextOrHide(cupUnit)
                        txtGreenType.setTextOrHide(cupUnit)
                        txtOrangeType.setTextOrHide(cupUnit)
                        txtBrownDesType.setTextOrHide(cupUnit)
                        txtCustomsType.setTextOrHide(cupUnit)
                        val selectedUnit = cupUnit
                        txtCustomType.setTextOrHide(selectedUnit)
                        txtBrownCupType.setTextOrHide(selectedUnit)
                        txtRedType.setTextOrHide(selectedUnit)
                        txtGreenType.setTextOrHide(selectedUnit)
                        txtOrangeType.setTextOrHide(selectedUnit)
                        txtBrownDesType.setTextOrHide(selectedUnit)
                        txtCustomsType.setTextOrHide(selectedUnit)
                        inputFirst.apply {
                            // The input is rewritten and the preset size labels are filled only
                            // when the field's text is non-null. Otherwise the labels keep
                            // whatever they already show.
                            text?.toString()?.let { value ->
                                setText(
                                    convertVolume(
                                        value,
                                        selectedUnit,
                                        perviousTxt
                                    ).toString()
                                )
                                // Preset sizes per unit: ml gives 100 to 300, and L gives the same
                                // amounts divided by 1000, so 100 ml shows as 0.1. Any other unit
                                // falls to the 4 to 12 set.
                                when (selectedUnit) {
                                    "ml" -> {
                                        txtRedSize.setTextOrHide("100")
                                        txtBrownCupSize.setTextOrHide("150")
                                        txtGreenSize.setTextOrHide("200")
                                        txtOrangeSize.setTextOrHide("250")
                                        txtBrownDesSize.setTextOrHide("300")
                                    }
                                    "L" -> {
                                        txtRedSize.setTextOrHide("0.1")
                                        txtBrownCupSize.setTextOrHide("0.15")
                                        txtGreenSize.setTextOrHide("0.2")
                                        txtOrangeSize.setTextOrHide("0.25")
                                        txtBrownDesSize.setTextOrHide("0.3")
                                    }
                                    else -> {
                                        txtRedSize.setTextOrHide("4")
                                        txtBrownCupSize.setTextOrHide("6")
                                        txtGreenSize.setTextOrHide("8")
                                        txtOrangeSize.setTextOrHide("10")
                                        txtBrownDesSize.setTextOrHide("12")
                                    }
                                }
                            }
                        }
                        // The brown cup card uses CupClickListener. Each of the remaining cards
                        // passes a different number, 6 to 10, to the same CupSizeClickListener
                        // class.
                        cardBrownCup.setOnClickListener(CupClickListener(target, this@summary, isCustomSelected, isCustomLayoutVisible))
                        cardRed.setOnClickListener(
                            CupSizeClickListener(
                                this@summary,
                                isCustomSelected,
                                isCustomLayoutVisible,
                                6
                            )
                        )
                        cardGreen.setOnClickListener(
                            CupSizeClickListener(
                                this@summary,
                                isCustomSelected,
                                isCustomLayoutVisible,
                                7
                            )
                        )
                        cardBrownDes.setOnClickListener(
                            CupSizeClickListener(
                                this@summary,
                                isCustomSelected,
                                isCustomLayoutVisible,
                                8
                            )
                        )
                        cardOrange.setOnClickListener(
                            CupSizeClickListener(
                                this@summary,
                                isCustomSelected,
                                isCustomLayoutVisible,
                                9
                            )
                        )
                        cardCustom.setOnClickListener(
                            CupSizeClickListener(
                                this@summary,
                                isCustomSelected,
                                isCustomLayoutVisible,
                                10
                            )
                        )
                        // The done button gets the same flags, binding and fragment as the brown
                        // cup card, but in a different argument order.
                        includedFirst.root.setOnClickListener(
                            CupClickListener(
                                isCustomSelected,
                                this@summary,
                                target,
                                isCustomLayoutVisible
                            )
                        )

                    }
                }
            }

            else -> {
                (binding as AbstractPickerBinding).run picker@{
                    (target as WeightGraphFragment).apply {
                        // Hides the skip text, image, total and description of the header, leaving
                        // only its title from these parts.
                        rightIconBinding.txtSkip.hide()
                        rightIconBinding.img.hide()
                        rightIconBinding.txtTotal.hide()
                        rightIconBinding.txtDescription.hide()
                        rightIconBinding.txtTitle.setTextOrHide(getString(R.string.update_your_current_weight))
                        titleBinding.txt.setTextOrHide(getString(R.string.save))
                        val textColor = resolveThemeAttribute(requireContext(), R.attr.textcolork)
                        setPickerTextColor(pickerNumberOne, textColor)
                        setPickerTextColor(pickerNumberTwo, textColor)
                        // previousPosition tracks the whole-number picker and previousPositionTwo
                        // the tenths picker. Both Refs are passed to the two picker listeners, the
                        // tab handler and the save click, so all of them work on the same two
                        // cells.
                        var previousPosition = Ref.IntRef()
                        var previousPositionTwo = Ref.IntRef()
                        // The unit starts as KG to match the first tab added below.
                        weightUnit = "KG"

                        pickerNumberOne.setOnValueChangedListener(
                            PickerValueListener2(
                                previousPosition,
                                previousPositionTwo,
                                this@picker
                            )
                        )
                        pickerNumberTwo.setOnValueChangedListener(
                            PickerValueListener2(
                                previousPosition,
                                this@picker,
                                previousPositionTwo
                            )
                        )
                        val tabLayout = tabLayoutId

                        val newTab = tabLayout.newTab().apply { setText("            KG             ") }
                        val newTab2 = tabLayout.newTab().apply { setText("            LBS              ") }

                        tabLayout.addTab(newTab)
                        tabLayout.addTab(newTab2)
                        // getFloat returns 0.0f when no initial weight is stored, and the
                        // positivity check below then picks the default 80.0.
                        val inputWeightTwo = AppPrefs.sharedPreferences.getFloat("INITIALWEIGHT", 0.0f)
                        val input = inputWeightTwo.formatLocalNumber(requireContext()).toString()
                        // Split on "." into whole and tenths, so 72.5 gives wholePart 72 and
                        // decimalPart 5.
                        val numericString = input.split(".")
                        val wholePart = numericString[0].toInt()
                        val decimalPart = numericString[1].toInt()
                        // A stored weight is used only when it is positive and its whole part is
                        // at least 1. For example, 0.5 has a whole part of 0 and falls back to the
                        // defaults.
                        if (input.toDouble() > 0.0 && wholePart > 0) {
                            // The range is set before the value, so the value is applied within
                            // the final bounds. The top is raised to the stored whole part when
                            // that passes 300: 320.4 gives maxValue 320 and shows 320 and 4.
                            pickerNumberOne.apply {
                                maxValue = maxOf(300, wholePart)
                                minValue = 20
                            }
                            // The second picker always holds a single tenths digit, from 0 to 9.
                            pickerNumberTwo.apply {
                                maxValue = 9
                                minValue = 0
                            }
                            pickerNumberOne.value = wholePart
                            pickerNumberTwo.value = decimalPart
                        } else {
                            pickerNumberOne.apply {
                                maxValue = 300
                                minValue = 20
                            }
                            pickerNumberTwo.apply {
                                maxValue = 9
                                minValue = 0
                            }
                            // The defaults show 80.0 within a range of 20 to 300.
                            pickerNumberOne.value = 80
                            pickerNumberTwo.value = 0

                        }
                        // The refs start at the values the pickers show, so saving without
                        // scrolling stores the shown weight.
                        previousPosition.element = pickerNumberOne.value
                        previousPositionTwo.element = pickerNumberTwo.value
                        // The handler is registered after both tabs are added, so it is not told
                        // about the first tab being selected as it is added. It receives wholePart
                        // and decimalPart parsed from the stored weight, not the picker values, so
                        // in the default case these differ from the 80 and 0 shown.
                        tabLayout.addOnTabSelectedListener(
                            TabSelectionHandler(
                                wholePart,
                                this@picker,
                                decimalPart,
                                previousPosition,
                                previousPositionTwo,
                                this,
                                1
                            )
                        )
                        // Saving is wired to a click on the title text, with the same two Refs,
                        // the fragment and the stored whole part.
                        titleBinding.txt.setOnClickListener(
                            WeightStepClickListener(
                                previousPosition,
                                previousPositionTwo,
                                this,
                                wholePart
                            )
                        )
                    }


                }
            }

        }
    }


}
