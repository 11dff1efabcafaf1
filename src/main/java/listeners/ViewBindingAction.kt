package listeners

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import app.binding.AbstractFormBinding
import app.binding.PickerDialogBinding
import app.binding.TrackerCardBinding
import app.binding.TrackerCardBindingBase
import androidx.databinding.ViewDataBinding
import app.util.helpers.CommonUtils
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment

/**
 * caseIndex chooses the layout. 0 is the step-goal picker, 1 and 2 are step-entry forms, 3 is the
 * settings card, and anything else is the permission explanation. binding is cast to match, and a
 * mismatch throws ClassCastException.
 */
class ViewBindingAction(private val fragment: DashboardViewFragment, private val caseIndex: Int): (View, ViewDataBinding) -> Unit {
   override fun invoke(view: View, binding: ViewDataBinding) {
       when(caseIndex) {

            0 -> {
            val binding = binding as PickerDialogBinding
            CommonUtils.setTextOrHide(binding.txtTitle, fragment.getString(R.string.step_goal))
            CommonUtils.setTextOrHide(binding.txtDescription, fragment.getString(R.string.recommended_6000_steps_day_based_on_your_parameters))

            val typedValue = TypedValue()
            fragment.requireContext().theme.resolveAttribute(R.attr.textcolork, typedValue, true)
            val color = typedValue.data

            val numberPicker = binding.pickerNumberOne
            CommonUtils.setPickerTextColor(numberPicker, color)
            // The labels run from "1000" to "30000", so picker index i shows (i + 1) * 1000.
            val numberPickerValues = (1..30).map { (it * 1000).toString() }.toTypedArray()
            numberPicker.displayedValues = numberPickerValues
            // With wrapping off, scrolling past 30000 does not jump back to 1000.
            numberPicker.wrapSelectorWheel = false
            numberPicker.minValue = 0
            // The range 0..29 matches the 30 labels. A wider range would index past
            // displayedValues.
            numberPicker.maxValue = numberPickerValues.size - 1
            // Index 5 shows "6000", matching the recommended 6000 steps in the description.
            numberPicker.value = 5
            numberPicker.setOnValueChangedListener(DashboardValueChangeListener(numberPickerValues, fragment))

            // The change listener and the save button share numberPickerValues, so both map an
            // index to the same label.
            val clickListener2 = SettingsClickListener(fragment, numberPickerValues, binding, 1)
            binding.saveBtn.setOnClickListener(clickListener2)
            }

            // Cases 1 and 2 build the same form. They differ only in listener modes (0/1 vs 2/3,
            // handler 0 vs 1, icon 12 vs 13) and in the focus request.
            1 -> {
                (binding as AbstractFormBinding).apply {
                    CommonUtils.setTextOrHide(customText.txt, fragment.getString(R.string.save))
                    CommonUtils.setTextOrHide(txtTitle, fragment.getString(R.string.set_steps))
                    CommonUtils.setTextOrHide(txtDescription, fragment.getString(R.string.burned_calories_walking_distance_and_duration_will_be_recalculated_accordingly))
                }

                binding.also {
                    fragment.apply {
                        // The time slots and the date label both come from the fragment's
                        // createdAt.
                        CommonUtils.populateTimeSlots(it.timeSpinner, createdAt)
                        CommonUtils.setTextOrHide(it.dateSpinner, CommonUtils.formatDayMonth(createdAt))
                    }

                    // Only case 1 moves focus to the input field.
                    it.inputField.requestFocus()

                    it.firstDivider.setOnClickListener(DashboardClickListener(fragment, it, 0))

                    it.timeSpinner.onItemSelectedListener = DashboardItemSelectedHandler(fragment, 0)

                    it.customText.txt.setOnClickListener(DashboardClickListener(it, fragment, 1))

                    it.iconView.setOnClickListener(DashboardClickListener2(fragment, 12))
                }
            }

            2 -> {
                (binding as AbstractFormBinding).apply {

                    CommonUtils.setTextOrHide(customText.txt, fragment.getString(R.string.save))
                    CommonUtils.setTextOrHide(txtTitle, fragment.getString(R.string.set_steps))
                    CommonUtils.setTextOrHide(txtDescription, fragment.getString(R.string.burned_calories_walking_distance_and_duration_will_be_recalculated_accordingly))
                }

                binding.also {
                    fragment.apply {
                        CommonUtils.populateTimeSlots(it.timeSpinner, createdAt)
                        CommonUtils.setTextOrHide(it.dateSpinner, CommonUtils.formatDayMonth(createdAt))
                    }

                    it.firstDivider.setOnClickListener(DashboardClickListener(fragment,it, 2))

                    it.timeSpinner.onItemSelectedListener = DashboardItemSelectedHandler(fragment, 1)

                    it.customText.txt.setOnClickListener(DashboardClickListener(it, fragment, 3))

                    it.iconView.setOnClickListener(DashboardClickListener2(fragment, 13))
                }
            }

            3 -> (binding as TrackerCardBinding).apply {
                CommonUtils.setTextOrHide(txtTrackerTitle, fragment.getString(R.string.physical_activity_permission_required))
                CommonUtils.setTextOrHide(txtTrackerDescription, fragment.getString(R.string.this_permission_is_required_for_step_count_feature_please_enable_it_in_the_app_settings))
                CommonUtils.setTextOrHide(permissionAllow, fragment.getString(R.string.go_to_settings))
                permissionAllow.setOnClickListener(DashboardClickListener2(fragment, 14))
            }
            else -> (binding as TrackerCardBindingBase).apply {
                CommonUtils.setTextOrHide(txtTrackerTitle, fragment.getString(R.string.why_do_we_need_permissions))

                val descript =
                    fragment.getString(R.string.due_to_system_limitations_these_permissions_are_needed_to_avoid_our_app_from_being_forcibly_stopped_and_to_accurately_count_your_steps)

                val spanned = SpannableString(descript)
                spanned.let {

                    // The highlight spans from "avoid" through the end of "stopped". Only the
                    // start is checked, so the text must also contain "stopped" after "avoid", or
                    // setSpan throws for end before start.
                    val startIndex = descript.indexOf("avoid")
                    val endIndex = descript.indexOf("stopped") + "stopped".length

                    if (startIndex != -1) {
                        it.setSpan(
                            ForegroundColorSpan(fragment.requireContext().getColor(R.color.blue_8153EA)),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // The same rule applies to "accurately" through "steps": the first "steps"
                    // must follow "accurately".
                    val ng = descript.indexOf("accurately")
                    val ng2 = descript.indexOf("steps") + "steps".length

                    if (ng != -1) {
                        it.setSpan(
                            ForegroundColorSpan(fragment.requireContext().getColor(R.color.blue_8153EA)),
                            ng,
                            ng2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // The text is assigned after both spans are set, so it shows both highlights.
                    txtTrackerDescription.text = it
                }

                val descript2 = fragment.getString(R.string._99_3_of_step_stop_counting_issues_have_been_solved_by_granting_permissions)
                val spanned2 = SpannableString(descript2)

                spanned2.let {
                    // The first five characters get blue, 1.5x size and bold. The string must be
                    // at least five characters long, or setSpan throws.
                    it.setSpan(
                        ForegroundColorSpan(fragment.requireContext().getColor(R.color.blue_8153EA)),
                        0,
                        5,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // 1.5f scales those characters relative to the view's text size.
                    it.setSpan(RelativeSizeSpan(1.5f), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                spanned2.setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


                cvTxt.text = spanned2
                CommonUtils.setTextOrHide(noteTxt, fragment.getString(R.string.note_permissions_are_only_used_to_ensure_accurate_step_counting_and_will_never_be_used_for_other_purposes))
                permissionAllow.setOnClickListener(DashboardClickListener2(fragment, 15))
            }

       }
   }
}
