package app.constraints

/**
 * Tracks one device state for its listeners (WorkManager's ConstraintTracker): tracking runs while
 * any listener is registered.
 */
abstract class ConstraintTracker {
    val lock = Any()
    val listeners = LinkedHashSet<TrackerListener>()

    abstract fun stopTracking()
}
