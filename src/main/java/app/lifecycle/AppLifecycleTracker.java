/*
 * Shared state for the lifecycle callbacks: activity counts, the optional ScreenListener and the
 * callback objects, each built with this tracker. FragmentCallbacks comes from a Lazy built over a
 * supplier, and ActivityCallbacks reads its value.
 */
package app.lifecycle;

import android.app.Application;
import android.view.Choreographer;

import oa.o0_2;

import app.util2.WireframeUtils;

import kotlin.Lazy;

public final class AppLifecycleTracker {

    /**
     * Null when the by-name lookup found nothing; ActivityCallbacks checks for that before using
     * it.
     */
    public static final Class fragmentActivityClass = WireframeUtils.classForName("androidx.fragment.app.FragmentActivity");
    public final Choreographer choreographer;
    public Application application;

    public ScreenListener listener;

    public int startedCount;

    public int createdCount;

    public final ActivityObserver activityCallbacks;
    public final ActivityCallbacks fragmentCallbacks;
    public final Lazy lazyFragmentCallbacks;

    public AppLifecycleTracker() {
        // Choreographer.getInstance needs a thread with a Looper, so the tracker must be built on
        // such a thread.
        choreographer = Choreographer.getInstance();
        activityCallbacks = new ActivityObserver(this);
        fragmentCallbacks = new ActivityCallbacks(this);
        lazyFragmentCallbacks = o0_2.K(() -> new FragmentCallbacks(this));
    }
}
