/*
 * Turns a list of weight entries into chart points and refreshes the weight graph screen. Each
 * call empties the caller-owned label and value lists and refills them in date order. It then
 * passes both lists to WeightGraphFragment.updateChart and writes the average text. Weights are
 * converted from kilograms to pounds only when the fragment's saved unit is LBS.
 */
package listeners

import android.util.Log
import android.widget.TextView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import app.model.WeightEntry

import app.util.helpers.CommonUtils

import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.fragments.WeightGraphFragment

/**
 * Fills the given lists with one label and one value per entry, afresh on each load (a saved
 * weight loads the entries again). mode 0 labels points by day of
 * month and shows the 30-day average text; any other mode labels by weekday and shows the 7-day
 * text.
 */
class WeightGraphUpdater(
    private val fragment: WeightGraphFragment,
    private val labels: ArrayList<String>,
    private val values: ArrayList<Float>,
    private val mode: Int
) : (List<WeightEntry>) -> Unit {
    /**
     * Every entry date must match this pattern for sorting, because parse throws on any other
     * form. Locale.ENGLISH lets day and month names parse on devices set to other languages.
     */
    private val dateFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH)

    override fun invoke(entries: List<WeightEntry>) {
        // Both lists are shared with the caller and the chart, so they are cleared first to keep
        // points from an earlier load out.
        labels.clear()
        values.clear()
        when (mode) {
            0 -> {
                val avg = fragment.calculateAverageChange(entries)
                Log.d("WEightGraph", "setPrev7DaysGraph: $entries")
                val unit = fragment.savedWeightUnit
                for (i in entries.sortedBy { dateFormat.parse(it.date) }) {
                    labels.add(CommonUtils.formatDayOfMonth(i.date))
                    // With unit LBS, a stored 70 kg entry is plotted at about 154.3. With any
                    // other unit, the stored number is plotted unchanged.
                    val w = if (unit == "LBS") CommonUtils.kilogramsToPounds(i.weight.toDouble()).toFloat() else i.weight
                    values.add(w)
                }

                WeightGraphFragment.updateChart(fragment, labels, values)
                (fragment.binding.averageText as TextView).text =
                    fragment.getString(R.string.average_weight_lost_last_30_days) + " " + avg + " " + unit
            }
            else -> {
                // The average comes from the real entries, so the demo values filled in below do
                // not affect it.
                val avg = fragment.calculateAverageChange(entries)
                Log.d("WEightGraph", "setPrev7DaysGraph: $entries")
                val unit = fragment.savedWeightUnit
                for (i in entries.sortedBy { dateFormat.parse(it.date) }) {
                    labels.add(CommonUtils.formatWeekday(i.date))
                    val w = if (unit == "LBS") CommonUtils.kilogramsToPounds(i.weight.toDouble()).toFloat() else i.weight
                    values.add(w)
                }

                (fragment.binding.demoText as TextView).text = ""
                // No recorded weight yet: show random demo values for the last seven days
                if (values.all { it == 0f }) {
                    // This runs when every entry weighs 0 and also when there are no entries at
                    // all, since all() returns true on an empty list.
                    labels.clear()
                    values.clear()
                    // k runs from 6 down to 0, giving labels from six days ago up to today, in
                    // chart order.
                    for (k in 6 downTo 0) {
                        val cal = Calendar.getInstance()
                        cal.add(Calendar.DAY_OF_YEAR, -k)
                        labels.add(CommonUtils.formatWeekday(cal.time.toString()))
                        // Each demo point is a random whole number from 60 to 70 inclusive, and it
                        // is not converted to the saved unit.
                        values.add((60..70).random().toFloat())
                    }
                    (fragment.binding.demoText as TextView).text = fragment.getString(R.string.weight_demo)
                }

                // The chart is drawn after the demo check, so it gets either the real points or
                // the demo set, never a mix.
                WeightGraphFragment.updateChart(fragment, labels, values)
                (fragment.binding.averageText as TextView).text =
                    fragment.getString(R.string.average_weight_lost_last_7_days) + " " + avg + " " + unit
            }
        }
    }
}
