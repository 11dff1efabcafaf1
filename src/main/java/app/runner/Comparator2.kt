package app.runner

import app.model.ChartEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date orders of the stored days ("EEE MMM dd yyyy"), told apart by number: 12 newest first (the
 * dashboard week row), 17, 18 and 19 oldest first (the step graph's month, week and year).
 */
class Comparator2(val number: Int) : Comparator<ChartEntry> {
    override fun compare(a: ChartEntry, b: ChartEntry): Int {
        val format = SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH)
        val first = format.parse(a.date) ?: Date(0)
        val second = format.parse(b.date) ?: Date(0)
        return when (number) {
            12 -> second.compareTo(first)
            else -> first.compareTo(second)
        }
    }
}
