package listeners;

/** The breathing session's state: STARTED while running, PAUSED before the start and while paused. */
public enum BreathingState {
    STARTED,
    PAUSED
}
