package app.model

/** One day of stored steps, grouped by hour slot. */
data class ChartEntry(val date: String, val samples: MutableList<ChartSample>)
