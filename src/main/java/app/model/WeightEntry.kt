package app.model

/** A row of the `Weight` table: the weight entered for a day ("EEE MMM dd yyyy"). */
data class WeightEntry(@JvmField val date: String, @JvmField var weight: Float)
