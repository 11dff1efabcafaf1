/*
 * register stores the application on the tracker, then adds the tracker's fragmentCallbacks to it
 * as activity lifecycle callbacks.
 */
package app.lifecycle;

import android.app.Application;

/** Registers the tracker's activity callbacks on the application. */
public final class ActivityObserver {
    public final AppLifecycleTracker tracker;

    public ActivityObserver(AppLifecycleTracker tracker) {
        this.tracker = tracker;
    }

    public void register(Application application) {
        tracker.application = application;
        application.registerActivityLifecycleCallbacks(tracker.fragmentCallbacks);
    }
}
