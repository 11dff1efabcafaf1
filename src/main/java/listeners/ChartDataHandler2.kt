/*
 * Turns a list of step records into chart labels and distance values, then hands them to an
 * ExerciseChartFragment, which draws the chart and updates its summary. An instance acts as a
 * function and is invoked with the records. Kinds 0 and 1 give one bar per record, labelled by day
 * of month or by weekday. Any other kind sums the records into one bar per month label. Each
 * branch sorts by date first, so labels run oldest to newest and the summary range spans the first
 * and last record.
 */
package listeners

import app.model.ChartEntry
import stepup.walkingapp.pedometer.steptracker.ui.fragments.ExerciseChartFragment
import app.util.helpers.CommonUtils

// Builds chart labels and values from step records; kind selects the month, week or year view.
class ChartDataHandler2(
    val fragment: ExerciseChartFragment,
    val kind: Int
) : (List<ChartEntry>) -> Unit {

    override fun invoke(data: List<ChartEntry>) {
            // Each branch passes its own float to drawChart and its own integer to updateSummary;
            // every kind other than 0 and 1 takes the monthly path.
            when (kind) {
                0 -> {

                    val sortedData = data.sortedWith(compareBy { it.date })

                    val labels = ArrayList<String>()
                    val values = ArrayList<Double>()

                    sortedData.forEach { record ->
                        labels.add(CommonUtils.formatDayOfMonth(record.date))
                        values.add(fragment.calculateDistanceKilometers(record.samples))
                    }

                    // first() and last() need at least one record; an empty list throws
                    // NoSuchElementException here, before drawChart is reached.
                    val startDate = CommonUtils.formatMonthDay(sortedData.first().date)
                    val endDate = CommonUtils.formatMonthDay(sortedData.last().date)

                    fragment.drawChart(labels, values, 1.0f)
                    fragment.updateSummary(values, startDate, endDate, 30)
                }

                1 -> {

                    val sortedData = data.sortedWith(compareBy { it.date })

                    val labels = ArrayList<String>()
                    val values = ArrayList<Double>()

                    sortedData.forEach { record ->
                        labels.add(CommonUtils.formatWeekday(record.date))
                        values.add(fragment.calculateDistanceKilometers(record.samples))
                    }
                    val startDate = CommonUtils.formatMonthDay(sortedData.first().date)
                    val endDate = CommonUtils.formatMonthDay(sortedData.last().date)

                    fragment.drawChart(labels, values, 8.0f)
                    fragment.updateSummary(values, startDate, endDate, 7)
                }

                else -> {

                    val sortedData = data.sortedWith(compareBy { it.date })

                    val labels = ArrayList<String>()
                    val values = ArrayList<Double>()

                    // groupBy keeps keys in first-seen order and the data is already sorted, so
                    // months come out in date order. Records whose formatted month text matches
                    // share one bar, e.g. three records in the same month give one label and one
                    // summed distance.
                    val monthlyGroups = sortedData.groupBy {
                        CommonUtils.formatMonth(it.date)
                    }

                    // These totals are kilometres, computed from all samples of the month.
                    val monthlyDistances = monthlyGroups.mapValues { group ->
                        fragment.calculateDistanceKilometers(group.value.flatMap { it.samples })
                    }

                    monthlyDistances.forEach { (month, distance) ->
                        labels.add(month)
                        values.add(distance)
                    }

                    val startDate = CommonUtils.formatMonthDay(sortedData.first().date)
                    val endDate = CommonUtils.formatMonthDay(sortedData.last().date)

                    fragment.drawChart(labels, values, 5.0f)
                    fragment.updateSummary(values, startDate, endDate, 365)
            }
        }
    }
}
