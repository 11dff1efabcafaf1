package app.model

/** The steps of one or more hour slots of a day. */
data class ChartSample(@JvmField val slots: MutableList<String?>, @JvmField var steps: Int)
