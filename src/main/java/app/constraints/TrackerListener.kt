package app.constraints

/**
 * Told each new value of a tracked state.
 */
interface TrackerListener {
    fun onConstraintChanged(newValue: Any?)
}
