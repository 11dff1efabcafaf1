/*
 * Wires up views inside a bound layout, choosing the setup by kind. Kind 0 attaches a ClickHandler
 * to the permission button of a tracker card. Any other kind prepares the weight picker sheet: it
 * hides the header extras, titles the sheet by weight type, colors both pickers from a theme
 * attribute, adds unit tabs, and sets picker ranges and starting values. Two shared integer
 * holders connect the picker listeners, the tab listener and the save click, so all three see the
 * latest selection.
 */
package listeners

import android.util.TypedValue
import android.view.View
import app.binding.AbstractPickerBinding
import app.binding.TrackerCardBinding
import androidx.databinding.ViewDataBinding as BindingInflater
import app.util.helpers.CommonUtils
import kotlin.jvm.internal.Ref
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment
import stepup.walkingapp.pedometer.steptracker.ui.fragments.SettingsViewFragment

/**
 * What first and second hold depends on kind; the casts below throw ClassCastException when the
 * arguments do not match the chosen kind.
 */
class ViewBinder(val kind: Int, val first: Any, val second: Any) : Function2<View, BindingInflater, Unit> {

    fun bindView(view: View, binding: BindingInflater) {
        when (kind) {
            0 -> {
                val binding2 = binding as TrackerCardBinding
                val dashboardViewFragment = first as DashboardViewFragment
                @Suppress("UNCHECKED_CAST")
                val stringArray = second as Array<String>
                // Kind 3 is handed to ClickHandler together with the fragment and the string
                // array.
                binding2.permissionAllow.setOnClickListener(ClickHandler(3, dashboardViewFragment, stringArray))
                return
            }

            else -> {
                val bind = binding as AbstractPickerBinding
                val weightType = first as WeightType
                val settFrag = second as SettingsViewFragment
                val headerRight = bind.rightIconBinding
                CommonUtils.hide(headerRight.txtSkip)
                CommonUtils.hide(headerRight.img)
                CommonUtils.hide(headerRight.txtTotal)
                CommonUtils.hide(headerRight.txtDescription)
                val tit = settFrag.getString(
                    if (weightType == WeightType.Target) R.string.set_the_weight_goal else R.string.set_the_current_weight
                )
                CommonUtils.setTextOrHide(headerRight.txtTitle, tit)
                val title = bind.titleBinding.txt
                CommonUtils.setTextOrHide(title, settFrag.getString(R.string.save))
                val requireContext = settFrag.requireContext()
                val tColor = TypedValue()
                // With resolveRefs set to true, the resolved value's data is read as a color int
                // and applied to both pickers.
                requireContext.theme.resolveAttribute(R.attr.textcolork, tColor, true)
                val color: Int = tColor.data
                CommonUtils.setPickerTextColor(bind.pickerNumberTwo, color)
                CommonUtils.setPickerTextColor(bind.pickerNumberOne, color)
                val tabLayout = bind.tabLayoutId
                val tabKg = tabLayout.newTab()
                tabKg.setText("            KG             ")
                val tabPounds = tabLayout.newTab()
                tabPounds.setText("            LBS              ")
                // KG is added first, so tab index 0 is KG and index 1 is LBS.
                tabLayout.addTab(tabKg)
                tabLayout.addTab(tabPounds)
                // Shared holders let the picker listeners, the tab listener and the save click all
                // see the same latest picks. They change through the listeners below.
                val ref0: Ref.IntRef = Ref.IntRef()
                val ref1: Ref.IntRef = Ref.IntRef()
                // Each change overwrites the matching holder; holder 0 tracks the whole-number
                // picker, and holder 1 tracks the decimal picker.
                bind.pickerNumberOne.setOnValueChangedListener { _, _, value2: Int -> ref0.element = value2 }
                bind.pickerNumberTwo.setOnValueChangedListener { _, _, value2: Int -> ref1.element = value2 }
                // The stored initial weight defaults to 0.0 and becomes a locale-formatted string
                // that is split on the dot.
                val localeFloat =
                    CommonUtils.formatLocalNumber(AppPrefs.sharedPreferences.getFloat("INITIALWEIGHT", 0.0f), settFrag.requireContext())
                        .toString()
                val num1 = localeFloat.split(".")[0].toIntOrNull() ?: 0
                // Text that does not parse as an integer becomes 0; for example, "72.5" gives 72
                // and 5.
                val num2 = localeFloat.split(".")[1].toIntOrNull() ?: 0
                // The limited goal range applies only to the target type, and only when a nonzero
                // initial weight is stored.
                if (weightType == WeightType.Target && localeFloat != "0.0") {
                    // The goal picker ends one below the stored initial weight
                    val belowInitial = num1 - 1
                    // For a stored 72.5, the maximum and the starting value are both 71 and the
                    // decimal picker starts at 5.
                    bind.pickerNumberOne.setMaxValue(maxOf(belowInitial, 0))
                    bind.pickerNumberOne.setMinValue(20)
                    bind.pickerNumberTwo.setMaxValue(9)
                    bind.pickerNumberTwo.setMinValue(0)
                    bind.pickerNumberOne.setValue(maxOf(belowInitial, 20))
                    bind.pickerNumberTwo.setValue(num2)
                } else {
                    // Otherwise the whole-number picker spans 20 to 300 and starts at 80, with the
                    // decimal picker at 0.
                    bind.pickerNumberOne.setMaxValue(300)
                    bind.pickerNumberOne.setMinValue(20)
                    bind.pickerNumberTwo.setMaxValue(9)
                    bind.pickerNumberTwo.setMinValue(0)
                    bind.pickerNumberOne.setValue(80)
                    bind.pickerNumberTwo.setValue(0)
                }
                // The holders start at the weight the pickers show, so saving untouched pickers
                // stores that weight.
                ref0.element = bind.pickerNumberOne.value
                ref1.element = bind.pickerNumberTwo.value
                // The tab listener receives the parsed parts, the raw weight string and the same
                // holders, so it can reset the pickers and holders when the unit tab changes.
                val tabListener = UnitTabListener(
                    weightType,
                    bind,
                    num1,
                    num2,
                    ref0,
                    ref1,
                    settFrag,
                    localeFloat
                )
                tabLayout.addOnTabSelectedListener(tabListener)
                // Tapping the save text hands the current holders, the fragment, the weight type
                // and the stored whole-number part to the dialog listener.
                bind.titleBinding.txt.setOnClickListener(
                    WeightDialogClickListener(
                        ref0,
                        ref1,
                        settFrag,
                        weightType,
                        num1
                    )
                )
                return
            }
        }
    }

    override fun invoke(p1: View, p2: BindingInflater) {
        bindView(p1, p2)
    }
}
