package app.model

/** The steps of one or more hour slots of a day. */
data class ChartSample(val slots: MutableList<String?>, var steps: Int)
