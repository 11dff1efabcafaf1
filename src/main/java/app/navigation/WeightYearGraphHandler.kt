/*
 * Turns a year of weight entries into the weight graph's per-month view. invoke groups the entries
 * by month and takes each month's change from its earliest entry to its latest. It writes the
 * results into lists the caller owns: extraRef holds "MMM yyyy" keys, extraPayload holds short
 * month labels and payload holds the changes. Each call refills these lists, sorts them by month
 * and passes them to WeightGraphFragment.updateChart, then sets the fragment's average text.
 */
package app.navigation

import android.util.Log
import app.model.WeightEntry
import app.util.helpers.CommonUtils
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.fragments.WeightGraphFragment

/**
 * The weight graph's year view: per-month weight change from the year's entries. Moved out of the
 * merged GraphDataHandler (its case 2), whose other cases are library internals.
 */
class WeightYearGraphHandler(
    val receiver: Any?,
    val extraRef: Any?,
    val payload: Any?,
    val extraPayload: Any?
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        // Every date must read as "EEE MMM dd yyyy". A date in any other form makes parse throw
        // ParseException, which ends the update before the chart changes.
        val result = arg as List<WeightEntry>
        Log.d("WeightGraph", "setPrevYearDaysGraph: $result")

        val thisFragment = receiver as WeightGraphFragment
        val averageWeightGainLoss = thisFragment.calculateAverageChange(result)

        // mutableMapOf keeps insertion order, so months come out in the order their first entry
        // appears, not by date. The sort further down puts them in calendar order.
        val groupedData = mutableMapOf<String, MutableList<WeightEntry>>()
        val monthFormat = java.text.SimpleDateFormat("MMM yyyy", java.util.Locale.ENGLISH)
        result.forEach {
            val inputFormat = java.text.SimpleDateFormat("EEE MMM dd yyyy", java.util.Locale.ENGLISH)
            val date = inputFormat.parse(it.date)
            val key = monthFormat.format(date!!)
            groupedData.getOrPut(key) { mutableListOf() }.add(it)
        }

        val tempMonthList = extraRef as MutableList<String>
        val monthList = extraPayload as MutableList<String>
        val averageWeightList = payload as MutableList<kotlin.Float>
        // A saved weight loads the year again, so the months start afresh.
        tempMonthList.clear()
        averageWeightList.clear()

        // An empty input leaves every list empty, so the chart is updated with no months.
        for ((month, weights) in groupedData) {
            val sortedWeights = weights.sortedWith(Comparator<WeightEntry> { e1, e2 ->
                val date1 = java.text.SimpleDateFormat("EEE MMM dd yyyy", java.util.Locale.ENGLISH).parse(e1.date)!!
                val date2 = java.text.SimpleDateFormat("EEE MMM dd yyyy", java.util.Locale.ENGLISH).parse(e2.date)!!
                date1.compareTo(date2)
            })
            if (sortedWeights.isNotEmpty()) {
                // The change is latest minus earliest. For example, 70.0 on Jan 3 and 68.5 on Jan
                // 20 gives -1.5, and a month with a single entry gives 0.
                val averageChange = sortedWeights.last().weight - sortedWeights.first().weight
                tempMonthList.add(month)
                // This label is added in grouping order. It is replaced once the months are
                // sorted.
                monthList.add(java.text.SimpleDateFormat("MMM", java.util.Locale.ENGLISH).format(java.text.SimpleDateFormat("MMM yyyy", java.util.Locale.ENGLISH).parse(month)!!))
                // When savedWeightUnit is "LBS", the kilogram change goes through
                // kilogramsToPounds, so the stored values match the unit shown in the average
                // text.
                averageWeightList.add(
                    (if (thisFragment.savedWeightUnit == "LBS") CommonUtils.kilogramsToPounds(averageChange.toDouble()) else averageChange).toFloat()
                )
            }
        }

        // Months are parsed with their year, so "Dec 2023" sorts before "Jan 2024".
        val sortedData = tempMonthList.zip(averageWeightList).sortedWith(Comparator<Pair<String, kotlin.Float>> { (monthA, _), (monthB, _) ->
            val dateA = java.text.SimpleDateFormat("MMM yyyy", java.util.Locale.ENGLISH).parse(monthA)!!
            val dateB = java.text.SimpleDateFormat("MMM yyyy", java.util.Locale.ENGLISH).parse(monthB)!!
            dateA.compareTo(dateB)
        })

        // The zipped pairs were sorted together, so each month key stays matched to its own
        // change.
        val sortedTempMonthList = sortedData.map { it.first }
        val sortedAverageWeightList = sortedData.map { it.second }
        // The labels follow the values into the sorted order.
        monthList.clear()
        sortedTempMonthList.mapTo(monthList) { java.text.SimpleDateFormat("MMM", java.util.Locale.ENGLISH).format(java.text.SimpleDateFormat("MMM yyyy", java.util.Locale.ENGLISH).parse(it)!!) }

        // updateChart receives the short labels and their values, both in month order.
        WeightGraphFragment.updateChart(thisFragment, monthList, sortedAverageWeightList)

        (thisFragment.binding.averageText as android.widget.TextView).text =
            thisFragment.getString(R.string.average_weight_lost_last_365_days) +
                " " + averageWeightGainLoss + " " + thisFragment.savedWeightUnit
    }
}
