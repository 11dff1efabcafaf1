package app.model

/** One row of the step-graph history: weekday, day of month, steps and walking time. */
data class HistoryItem(@JvmField val title: String, @JvmField val subtitle: String, @JvmField val value: String, @JvmField val note: String)
