/*
 * Lifecycle states stored on root views; only RESUMED allows reinstallation.
 */
package app.window;

public enum ActivityState {
    CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED;
}
