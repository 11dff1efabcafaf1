/*
 * Pushes each system configuration change into the shared OrientationTracker at once, skipping the
 * one-second delay that the sensor path uses.
 */
package app.compose.touch;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigChangeCallbacks implements ComponentCallbacks {
    public final OrientationTracker tracker;

    public ConfigChangeCallbacks(OrientationTracker orientationTracker) {
        this.tracker = orientationTracker;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        int i = newConfig.orientation;
        OrientationTracker tracker = this.tracker;
        // getClass() serves only as a null check: it throws NullPointerException if the tracker is
        // null.
        tracker.getClass();
        // Only configuration orientation 2 maps to landscape (2); portrait, undefined or any other
        // value maps to 1.
        int i2 = 1;
        if (i != 1 && i == 2) {
            i2 = 2;
        }
        if (i2 == tracker.lastOrientation) {
            return;
        }
        // The pending delayed run is cancelled, so the runnable runs once, right now, with the new
        // value instead of again a second later.
        tracker.handler.removeCallbacks(tracker.orientationRunnable);
        tracker.orientation = i2;
        tracker.orientationRunnable.run();
    }

    @Override
    public final void onLowMemory() {
    }
}
