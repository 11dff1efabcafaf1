package app.model

/** One day of stored steps, grouped by hour slot. */
data class ChartEntry(@JvmField val date: String, @JvmField val samples: MutableList<ChartSample>)
