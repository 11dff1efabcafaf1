package app.runner

import app.model.ChartEntry
import org.junit.Assert.assertEquals
import org.junit.Test

// The step-history orders: the dashboard row newest first, the charts oldest first (across a year end).
class Comparator2Test {
    private val days = listOf("Fri Jan 03 2025", "Tue Dec 31 2024", "Thu Jan 02 2025")
        .map { ChartEntry(it, mutableListOf()) }

    @Test
    fun dashboardRowNewestFirstChartsOldestFirst() {
        assertEquals(listOf("Fri Jan 03 2025", "Thu Jan 02 2025", "Tue Dec 31 2024"), days.sortedWith(Comparator2(12)).map { it.date })
        assertEquals(listOf("Tue Dec 31 2024", "Thu Jan 02 2025", "Fri Jan 03 2025"), days.sortedWith(Comparator2(18)).map { it.date })
    }
}
