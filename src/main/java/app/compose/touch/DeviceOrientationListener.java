/*
 * Turns raw sensor angles from OrientationEventListener into the tracker's 1/2 orientation code.
 * The code is inverted when the tracker marks the device as natively landscape, and changes are
 * debounced by posting the tracker's runnable one second after the latest change.
 */
package app.compose.touch;

import android.content.Context;
import android.view.OrientationEventListener;

public final class DeviceOrientationListener extends OrientationEventListener {
    public final OrientationTracker tracker;

    public DeviceOrientationListener(OrientationTracker orientationTracker, Context context) {
        super(context);
        this.tracker = orientationTracker;
    }

    @Override
    public final void onOrientationChanged(int deviceOrientationDegrees) {
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, which is reported when no usable
        // angle is available.
        if (deviceOrientationDegrees == -1) {
            return;
        }
        // 1 = portrait, 2 = landscape
        int currentOrientation = ((deviceOrientationDegrees >= 0 && deviceOrientationDegrees < 46) || (136 <= deviceOrientationDegrees && deviceOrientationDegrees < 226) || (316 <= deviceOrientationDegrees && deviceOrientationDegrees < 361)) || ((46 <= deviceOrientationDegrees && deviceOrientationDegrees < 136) || (226 <= deviceOrientationDegrees && deviceOrientationDegrees < 316)) == false ? 1 : 2;
        OrientationTracker tracker = this.tracker;
        // The angle bands give 2 for 46–135 and 226–315 and 1 otherwise, so 90 gives 2 and 200
        // gives 1; an out-of-range value also falls back to 1 before swapped is applied.
        if (tracker.swapped) {
            currentOrientation = currentOrientation == 1 ? 2 : 1;
        }
        if (currentOrientation == tracker.orientation) {
            return;
        }
        // orientation is updated right away, but removing and reposting means the runnable fires
        // 1000 ms after the last change, so quick back-and-forth turns lead to a single run.
        tracker.orientation = currentOrientation;
        tracker.handler.removeCallbacks(tracker.orientationRunnable);
        tracker.handler.postDelayed(tracker.orientationRunnable, 1000);
    }
}
