/*
 * Turns an observed list of ChartEntry days into the share dialog's step summary. The days are
 * sorted with Comparator2(11). Each day's weekday label is appended to the receiver list, and its
 * summed steps are appended to the action list. The first and last sorted dates form the date
 * range. The action list's total and maximum supply the other figures, which are written through
 * the ShareScreenFragment's binding, and the maximum is also stored in AppPrefs under
 * HeighestSteps.
 */
package app.steps.util

import app.util.helpers.CommonUtils
import app.model.ChartEntry
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.dialogs.ShareScreenFragment

/**
 * Fills the share dialog with step statistics from the observed step list. Moved out of the
 * merged ShareScreenCallback (its default case), whose other cases are library internals that
 * cannot compile.
 */
@Suppress("UNCHECKED_CAST")
class ShareStatsCallback(val receiver: Any?, val context: Any?, val action: Any?) : Function1<Any?, Any?> {

    override fun invoke(o1: Any?): Any? {
        // Labels and step sums are appended in this sorted order, one of each per day.
        val sortedBy = (o1 as List<ChartEntry>).sortedWith(app.runner.Comparator2(11))
        for (chartSample in sortedBy) {
            (receiver as MutableList<String>).add(CommonUtils.formatWeekday(chartSample.date))
            // A day whose samples list is empty adds 0.
            var steps = 0
            for (entry in chartSample.samples) {
                steps += entry.steps
            }
            (action as MutableList<Int>).add(steps)
        }
        // An empty list leaves both date labels blank.
        val dateOnly = if (sortedBy.isEmpty()) "" else CommonUtils.formatMonthDay(sortedBy[0].date)
        // With a single day, both ends of the range show the same date.
        val dateOnly2 = if (sortedBy.isEmpty()) "" else CommonUtils.formatMonthDay(sortedBy[sortedBy.size - 1].date)
        var total = 0
        for (it2 in (action as List<Int>)) {
            total += it2
        }
        // This is null only when the action list is empty; then the preference and the count view
        // keep their previous values.
        val max = (action as List<Int>).maxOrNull()
        (context as ShareScreenFragment).apply {
            // For an empty list this reads " - ".
            shareScreenBinding.datetv.text = "$dateOnly - $dateOnly2"
            if (max != null) {
                prefs.AppPrefs.editor.putInt("HeighestSteps", max).apply()
                shareScreenBinding.sharestepsWeeklyaverageTvCount.text = max.toString()
            }
            shareScreenBinding.sharescreenStepsCount.text = total.toString()

            val distance = (0.00043 * total).toString()
            // total * 600L is a Long product, so large totals do not overflow Int; 1,000 steps
            // pass 600000 to formatDuration.
            val totalTime = CommonUtils.formatDuration(total * 600L)
            shareScreenBinding.txtTimeShare.text = totalTime
            shareScreenBinding.txtMin.text = getString(R.string.time)

            // For 1,000 steps the product is about 41.4 before roundToDecimals(2, ...); the String
            // round trip gives back the same Double.
            val calories = CommonUtils.roundToDecimals(2, (total * 0.0414).toString().toDouble()).toString()
            shareScreenBinding.txtKcalNumShare.text = calories
            shareScreenBinding.txtKcal.text = getString(R.string.kcal)

            // The distance was kept as a String and is parsed back here; for 1,000 steps it is
            // about 0.43.
            val km = CommonUtils.roundToDecimals(2, distance.toDouble()).toString()
            shareScreenBinding.txtLocationNumShare.text = km
            shareScreenBinding.txtKm.text = getString(R.string.km)
        }
        return Unit
    }
}
