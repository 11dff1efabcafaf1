/*
 * Tracks screen orientation as 0 (unknown), 1 or 2 and reports changes through
 * orientationRunnable. The first attached root view seeds the value from its activity's
 * configuration. That same call creates a DeviceOrientationListener for sensor angles and
 * registers ConfigChangeCallbacks for configuration changes, and both write back into this
 * object's fields. The sensor path is debounced through the main-thread handler, while
 * configuration changes run the runnable at once.
 */
package app.compose.touch;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;

import app.display.ActivityFinder;
import app.display.WindowManagers;
import app.runner.OrientationRunnable;

import kotlin.jvm.internal.Intrinsics;

public final class OrientationTracker extends InteractionListener {
    public final ConfigChangeCallbacks configCallbacks;
    public DeviceOrientationListener listener;
    /**
     * 0 until a value is known, then 1 or 2; written here and by both DeviceOrientationListener
     * and ConfigChangeCallbacks.
     */
    public int orientation;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final OrientationRunnable orientationRunnable;
    /**
     * Compared by ConfigChangeCallbacks to skip a configuration whose orientation matches it.
     */
    public int lastOrientation;
    /**
     * True when the display's natural orientation is landscape, which makes
     * DeviceOrientationListener invert its sensor result.
     */
    public boolean swapped = false;

    public OrientationTracker(InteractionDispatcher interactionDispatcher) {
        super(interactionDispatcher);
        this.orientationRunnable = new OrientationRunnable(16, this, interactionDispatcher);
        this.configCallbacks = new ConfigChangeCallbacks(this);
    }

    public final void onRootViewAttached(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        int i = this.orientation;
        boolean z = false;
        // 0 means the orientation is not known yet.
        if (i == 0) {
            Activity findActivity = ActivityFinder.findActivity(rootView);
            Resources resources = findActivity != null ? findActivity.getResources() : null;
            Configuration configuration = resources != null ? resources.getConfiguration() : null;
            int i2 = 0;
            if (configuration != null) {
                int i3 = configuration.orientation;
                // Configuration orientation 2 gives 2 and anything else gives 1; a missing
                // activity or configuration leaves 0, and nothing is reported.
                i2 = (i3 != 1 && i3 == 2) ? 2 : 1;
            }
            if (i2 != 0) {
                this.orientation = i2;
                this.orientationRunnable.run();
            }
        }
        // Everything below runs once per tracker, because the listener is stored at the end and
        // blocks later attaches even when the sensor was unavailable.
        if (this.listener != null) {
            return;
        }
        // The listener and the callbacks are bound to the application context, not to the attached
        // view's activity.
        Context applicationContext = rootView.getContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context");
        DeviceOrientationListener deviceOrientationListener = new DeviceOrientationListener(this, applicationContext);
        if (deviceOrientationListener.canDetectOrientation()) {
            Context context = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "rootView.context");
            int i4 = Build.VERSION.SDK_INT;
            // Context.getDisplay exists only from API 30; below that, or when it returns null, the
            // window manager's default display is used.
            Display display = i4 >= 30 ? context.getDisplay() : null;
            if (display == null) {
                display = WindowManagers.getWindowManager(context).getDefaultDisplay();
                Intrinsics.checkNotNullExpressionValue(display, "windowManager.defaultDisplay");
            }
            Point point = new Point();
            display.getRealSize(point);
            int rotation = display.getRotation();
            // Devices whose natural orientation is landscape report swapped sensor angles.
            if (rotation == 0 || rotation == 2) {
                // E.g. a 1920x1200 display at rotation 0 gives true, while a 2400x1080 display at
                // rotation 1 gives false because y is not greater than x.
                z = point.x > point.y;
            } else if (rotation == 1 || rotation == 3) {
                z = point.y > point.x;
            }
            this.swapped = z;
            deviceOrientationListener.enable();
        }
        // Configuration callbacks are registered whether or not the sensor can report angles.
        applicationContext.registerComponentCallbacks(this.configCallbacks);
        this.listener = deviceOrientationListener;
    }
}
