/*
 * Builds one history row for the day daysAgo days before now from a list of chart entries. It
 * matches an entry by its formatted date, appends a label and step total to the shared chart
 * lists, adds a HistoryItem to the fragment and refreshes its list adapter.
 */
package listeners

import java.util.Locale
import app.model.ChartEntry
import app.model.HistoryItem
import app.util.helpers.CommonUtils
import stepup.walkingapp.pedometer.steptracker.ui.fragments.StepGraphFragment

class StepHistoryCollector(
    private val daysAgo: Int,
    private val labels: ArrayList<String>,
    private val stepCounts: ArrayList<Int>,
    private val fragment: StepGraphFragment
) : (List<ChartEntry>) -> Unit {

    override fun invoke(entries: List<ChartEntry>) {
        // Uses the default time zone; daysAgo 0 means today and 1 yesterday.
        val calendar = java.util.Calendar.getInstance().apply {
            add(java.util.Calendar.DATE, -daysAgo)
        }
        val target = calendar.time
        val inputFormat = java.text.SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH)

        val sorted = entries.sortedByDescending { it -> it.date }

        val targetDateStr = inputFormat.format(target)
        // Match is by exact text, so only dates stored as English "EEE MMM dd yyyy" are found;
        // with no match the lists and adapter stay untouched.
        val match = sorted.firstOrNull { it.date == targetDateStr } ?: run {
            android.util.Log.e("HistoryFind", "No data found for the previous day.")
            return
        }

        val dayFormat = java.text.SimpleDateFormat("EEE", Locale.ENGLISH)
        val dateOnlyFormat = java.text.SimpleDateFormat("dd", Locale.ENGLISH)
        val displayedDay = dayFormat.format(inputFormat.parse(match.date))
        val displayedDate = dateOnlyFormat.format(inputFormat.parse(match.date))
        // The label is the two-digit day then the weekday, e.g. "05 Mon".
        val dateLabel = "$displayedDate $displayedDay"

        labels.add(dateLabel)

        val totalSteps = fragment.sumSteps(match.samples)
        stepCounts.add(totalSteps)
        // Total for this day alone

        val firstDate  = CommonUtils.formatMonthDay(sorted.first().date)
        val lastDate   = CommonUtils.formatMonthDay(sorted.last().date)
        val dayStr   = displayedDay.toString()
        val dateStr  = displayedDate.toString()
        val stepsStr = totalSteps.toString()
        val distStr  = (totalSteps * 0.00043).toString()
        val durStr   = CommonUtils.formatDuration(totalSteps * 600L)
        val calStr   = (totalSteps * 0.0414).toString()
        val historyItem = HistoryItem(
            dayStr,
            dateStr,
            stepsStr,
            durStr
        )
        fragment.historyList.add(historyItem)
        // Throws if the recycler has no adapter yet.
        fragment.stepCounterGraphBinding.historyRecycler.adapter!!.notifyDataSetChanged()
    }
}
