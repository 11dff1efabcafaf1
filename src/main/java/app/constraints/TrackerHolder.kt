package app.constraints

/**
 * A constraint controller's hold on its tracker.
 */
open class TrackerHolder(val tracker: ConstraintTracker)
