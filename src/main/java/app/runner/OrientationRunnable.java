/*
 * Emits an orientation interaction only when the tracker's current orientation differs from the
 * last one reported, then records it as reported. Repeated runs with no change emit nothing.
 */
package app.runner;

import app.compose.touch.InteractionDispatcher;
import app.compose.touch.OrientationTracker;
import app.interaction.OrientationInteraction;
import app.workprogress.EventEmitter;

/**
 * Reports the tracker's orientation (1 portrait, 2 landscape) when it differs from the last one
 * reported.
 */
public final class OrientationRunnable implements Runnable {
    public final int kind;
    public final OrientationTracker tracker;
    public final InteractionDispatcher dispatcher;

    public OrientationRunnable(int kind, OrientationTracker tracker, InteractionDispatcher dispatcher) {
        this.kind = kind;
        this.tracker = tracker;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        OrientationTracker tracker = this.tracker;
        // Equal values mean this orientation was already emitted.
        if (tracker.orientation == tracker.lastOrientation) {
            return;
        }
        // The reported orientation is recorded before the emit, so a later run with the same
        // orientation returns early.
        tracker.lastOrientation = tracker.orientation;
        // Each event gets a fresh id from nextId and the current wall-clock time in milliseconds.
        EventEmitter.emit(dispatcher, new OrientationInteraction(EventEmitter.nextId(), System.currentTimeMillis(), tracker.orientation));
    }
}
