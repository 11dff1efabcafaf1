package listeners

import model.PStepEntry
import stepup.walkingapp.pedometer.steptracker.ui.fragments.ExerciseChartFragment
import app.util.helpers.CommonUtils

// Builds chart labels and values from step records; kind selects the month, week or year view.
class ChartDataHandler2(
    val fragment: ExerciseChartFragment,
    val kind: Int
) : (List<PStepEntry>) -> Unit {

    /**
     * Data must be non-empty in every view, because first() throws NoSuchElementException on an
     * empty list.
     */
    override fun invoke(data: List<PStepEntry>) {
            when (kind) {
                0 -> {

                    // Sorting by day keeps labels in order and makes first/last the date range.
                    val sortedData = data.sortedWith(compareBy { it.day })

                    val labels = ArrayList<String>()
                    val values = ArrayList<Double>()

                    sortedData.forEach { record ->
                        labels.add(CommonUtils.formatDayOfMonth(record.day))
                        values.add(fragment.calculateDistanceKilometers(record.hourlyActivities))
                    }

                    val startDate = CommonUtils.formatMonthDay(sortedData.first().day)
                    val endDate = CommonUtils.formatMonthDay(sortedData.last().day)

                    fragment.drawChart(labels, values, 1.0f)
                    // The last argument is the period length in days: 30 here, 7 for the week view
                    // and 365 for the year view.
                    fragment.updateSummary(values, startDate, endDate, 30)
                }

                1 -> {

                    val sortedData = data.sortedWith(compareBy { it.day })

                    val labels = ArrayList<String>()
                    val values = ArrayList<Double>()

                    sortedData.forEach { record ->
                        labels.add(CommonUtils.formatWeekday(record.day))
                        values.add(fragment.calculateDistanceKilometers(record.hourlyActivities))
                    }
                    val startDate = CommonUtils.formatMonthDay(sortedData.first().day)
                    val endDate = CommonUtils.formatMonthDay(sortedData.last().day)

                    fragment.drawChart(labels, values, 8.0f)
                    fragment.updateSummary(values, startDate, endDate, 7)
                }

                else -> {

                    val sortedData = data.sortedWith(compareBy { it.day })

                    val labels = ArrayList<String>()
                    val values = ArrayList<Double>()

                    // groupBy keeps first-seen key order, so months follow the sorted days.
                    val monthlyGroups = sortedData.groupBy {
                        CommonUtils.formatMonth(it.day)
                    }

                    // These totals are raw step counts, not kilometres. For example, hourly steps
                    // of 100, 250 and 50 in one month give 400.0.
                    val monthlyDistances = monthlyGroups.mapValues { group ->
                        group.value.flatMap { it.hourlyActivities }.sumOf { activity -> activity.steps.toDouble() }
                    }

                    monthlyDistances.forEach { (month, distance) ->
                        labels.add(month)
                        values.add(distance)
                    }

                    val startDate = CommonUtils.formatMonthDay(sortedData.first().day)
                    val endDate = CommonUtils.formatMonthDay(sortedData.last().day)

                    fragment.drawChart(labels, values, 5.0f)
                    fragment.updateSummary(values, startDate, endDate, 365)
            }
        }
    }
}
