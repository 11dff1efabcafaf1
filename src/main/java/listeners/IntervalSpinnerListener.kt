/*
 * Turns a chosen reminder-interval label into a number of minutes, saves it under
 * "RemindersInterval" and records the label on the fragment. A shared flag can cause one selection
 * to be skipped.
 */
package listeners

import android.util.Log
import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.ui.fragments.WaterSettingsFragment

class IntervalSpinnerListener(
    val isCustomEnabled: Ref.BooleanRef,
    val fragment: WaterSettingsFragment,
) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // While the flag is set, the selection only clears it and saves nothing, so exactly one
        // selection is skipped.
        if (isCustomEnabled.element) {
            isCustomEnabled.element = false
        } else {
            val intervalArray = fragment.intervalArray
            val intervalValue = intervalArray[position]
            // The number is the text before the first space, so "1.5 hours" gives "1.5" and then
            // 90 minutes.
            val time = intervalValue.split(" ")[0]
            // A label with neither unit keeps 0, and 0 is still saved.
            var result = 0
            // Interval labels are given either in minutes or in hours; stored value is in minutes
            if (intervalValue.indexOf("min", ignoreCase = true) >= 0) {
                result = time.toInt()
            } else if (intervalValue.indexOf("hour", ignoreCase = true) >= 0) {
                result = (time.toDouble() * 60).toInt()
            }
            AppPrefs.editor.putInt("RemindersInterval", result).apply()
            fragment.selectedInterval = intervalValue
            fragment.run {
                Log.d(logTag, "onItemSelected: $selectedInterval")
            }
        }
    }
}
