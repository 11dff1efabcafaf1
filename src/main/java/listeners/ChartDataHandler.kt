/*
 * Turns a list of chart entries into matching label and step-total lists for one of three chart
 * spans, then hands them to the graph fragment. invoke forwards to bindEntries, which clears both
 * lists and picks a show method by kind. Each show method sorts a copy of the entries with a
 * Comparator2 and appends one label and one total per point in sorted order. It then calls
 * bindStepStats with the first and last sorted dates and finally drawChart. The two list fields
 * hold the caller's own list objects, so the caller reads the results after each call.
 */
package listeners

import app.runner.Comparator2
import app.util.helpers.CommonUtils
import app.model.ChartEntry
import stepup.walkingapp.pedometer.steptracker.ui.fragments.StepGraphFragment

/**
 * kind 0 builds the month view, 1 the week view and any other value the year view. Each call
 * refills the caller's lists with labels and totals.
 */
class ChartDataHandler(
    val kind: Int,
    dates: ArrayList<String>,
    steps: ArrayList<Int>,
    val fragment: StepGraphFragment
) : Function1<List<ChartEntry>?, Unit> {
    /**
     * Assigns the constructor argument's reference, not a copy, so appends here land in the
     * caller's list.
     */
    val dates: MutableList<String> = dates
    val steps: MutableList<Int> = steps

    /**
     * Passes kind 2, which falls to the else branch, so this constructor always builds the year
     * view.
     */
    constructor(dates: ArrayList<String>, steps: ArrayList<Int>, fragment: StepGraphFragment) :
        this(2, dates, steps, fragment)

    /**
     * The input must be non-null, because every branch applies !!, and non-empty, because every
     * show method reads index 0; the lists are cleared first, so a failing call leaves them empty.
     */
    fun bindEntries(arg0: List<ChartEntry>?) {
        dates.clear()
        steps.clear()
        when (kind) {
            0 -> {
                showMonthChart(arg0!!, dates, steps, fragment)
            }
            1 -> {
                showWeekChart(arg0!!, dates, steps, fragment)
            }
            else -> {
                showYearChart(arg0!!, dates, steps, fragment)
            }
        }
    }

    private fun showMonthChart(arg0: List<ChartEntry>, dates: MutableList<String>, steps: MutableList<Int>, fragment: StepGraphFragment) {
        // sortedWith returns a new sorted list and leaves the caller's list in its original order.
        val obj: List<ChartEntry> = arg0.sortedWith(Comparator2(number = 17))

        val iter = obj.iterator()
        while (true) {
            if (!iter.hasNext()) {
                break
            }
            val e = iter.next()

            dates.add(CommonUtils.formatDayOfMonth(e.date))
            // Each day's value is sumSteps over that entry's samples, so labels and totals stay
            // index-aligned.
            steps.add(StepGraphFragment.sumSteps(fragment, e.samples))
        }
        // The trailing count differs per view: 30 here, 7 for the week view and 365 for the year
        // view.
        StepGraphFragment.bindStepStats(fragment, steps, CommonUtils.formatMonthDay(obj[0].date),
            CommonUtils.formatMonthDay(obj[obj.size - 1].date),
            30)
        // The float argument also differs per view: 1.0 here, 8.0 for the week view and 5.0 for
        // the year view.
        StepGraphFragment.drawChart(fragment, dates, steps, 1.0f)
    }

    private fun showWeekChart(arg0: List<ChartEntry>, dates: MutableList<String>, steps: MutableList<Int>, fragment: StepGraphFragment) {
        val sorted: List<ChartEntry> = arg0.sortedWith(Comparator2(18))

        val iter2 = sorted.iterator()
        while (true) {
            if (!iter2.hasNext()) {
                break
            }
            val e = iter2.next()

            dates.add(CommonUtils.formatWeekday(e.date))
            steps.add(StepGraphFragment.sumSteps(fragment, e.samples))
        }
        // The first and last labels come from the sorted list, not from the week-day labels built
        // above.
        StepGraphFragment.bindStepStats(fragment, steps, CommonUtils.formatMonthDay(sorted[0].date), CommonUtils.formatMonthDay(sorted[sorted.size - 1].date), 7)
        var total = 0
        for (item in steps) {
            total += item
        }

        val dist = (total * 0.00043).toString()
        val duration = CommonUtils.formatDuration(total * 600L)
        val cal = (total * 0.0414).toString()

        StepGraphFragment.drawChart(fragment, dates, steps, 8.0f)
    }

    private fun showYearChart(arg0: List<ChartEntry>, dates: MutableList<String>, steps: MutableList<Int>, fragment: StepGraphFragment) {
        val arg: List<ChartEntry> = arg0.sortedWith(Comparator2(19))
        // Range labels are taken from the sorted entries before grouping, so they are individual
        // dates rather than months.
        val firstDate: String = CommonUtils.formatMonthDay(arg[0].date)
        val lastDate: String = CommonUtils.formatMonthDay(arg[arg.size - 1].date)

        // LinkedHashMap keeps insertion order, so each month bucket appears in the order its first
        // entry has in the sorted list; entries whose formatMonth text is equal share one bucket.
        val linkedHashMap = LinkedHashMap<String, MutableList<ChartEntry>>()
        val it2 = arg.iterator()
        while (true) {
            if (!it2.hasNext()) {
                break
            }
            val next = it2.next()

            val str = CommonUtils.formatMonth(next.date)
            linkedHashMap.getOrPut(str) { ArrayList() }.add(next)
        }
        // Total steps of every month
        val linkedHashMap2 = linkedHashMap.mapValues { (_, entries) ->
            entries.flatMap { it.samples }.sumOf { it.steps }
        }
        // Unlike the other views, the total sums each sample's steps field directly, not through
        // sumSteps. For example, entries with 500 and 700 steps in one month and 200 in the next
        // yield two labels with totals 1200 and 200.
        val it6: Iterator<Map.Entry<String, Int>> = linkedHashMap2.entries.iterator()
        while (true) {
            if (!it6.hasNext()) {
                break
            }
            val next3 = it6.next()

            val keys = next3.key
            val vals = next3.value

            dates.add(keys)
            steps.add(vals)
        }
        StepGraphFragment.bindStepStats(fragment, steps, firstDate, lastDate, 365)
        StepGraphFragment.drawChart(fragment, dates, steps, 5.0f)
    }

    /**
     * Lets the handler be passed wherever a function from an optional entry list to Unit is
     * expected.
     */
    override fun invoke(p1: List<ChartEntry>?) {
        bindEntries(p1)
    }
}
