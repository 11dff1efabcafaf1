package app.model

/** A row of the `Steps` table: the steps counted in one hour slot ("HH:00 - HH:00") of a day ("EEE MMM dd yyyy"). */
data class StepRecord(@JvmField val date: String?, @JvmField val steps: Int, @JvmField val slot: String?) {
    @JvmField
    var id: Int = 0
}
