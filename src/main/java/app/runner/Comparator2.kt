package app.runner

import app.model.ChartEntry
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The step-history orderings, by the day each ChartEntry is for: number 12 (the dashboard's daily
 * row, laid out from the end) puts the newest day first; the chart views (17 month, 18 week,
 * 19 year) go from the oldest day to the newest.
 */
class Comparator2(val number: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val format = SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH)
        val dayA = format.parse((a as ChartEntry).date)
        val dayB = format.parse((b as ChartEntry).date)
        return when (number) {
            12 -> compareValues(dayB, dayA)
            else -> compareValues(dayA, dayB)
        }
    }
}
