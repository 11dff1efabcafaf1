/*
 * Keeps the shared AppLifecycleTracker counts of created and started activities and tells its
 * ScreenListener when a count goes from 0 to 1 or from 1 to 0. Each create or destroy also
 * registers or unregisters the tracker's FragmentCallbacks instance on FragmentActivity instances,
 * so fragment events are observed from an activity's creation until its destruction. The counters
 * are plain int fields with no locking; Android delivers these callbacks on the main thread.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import oa.o0_2;

import app.support.ActivitySaveState;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared state holder: the counters and the listener live there, not in this class.
     */
    public final AppLifecycleTracker tracker;

    public ActivityCallbacks(AppLifecycleTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        o0_2.n(activity, "activity");
        AppLifecycleTracker lifecycle = tracker;
        // Only the 0-to-1 step fires: creating two activities gives counts 1 then 2, and only the
        // first calls onFirstActivityCreated.
        int i = lifecycle.createdCount + 1;
        lifecycle.createdCount = i;
        if (i == 1) {
            ScreenListener screenListener = lifecycle.listener;
            if (screenListener != null) {
                screenListener.onFirstActivityCreated();
            }
        }
        // The class is null when the by-name lookup found nothing, and then no fragment callbacks
        // are registered; the cast runs only after isInstance confirms the type.
        Class cls = AppLifecycleTracker.fragmentActivityClass;
        if (cls != null && cls.isInstance(activity)) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks((FragmentCallbacks) lifecycle.lazyFragmentCallbacks.getValue(), true);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        o0_2.n(activity, "activity");
        AppLifecycleTracker lifecycle = tracker;
        // Mirrors onActivityCreated: destroying the last of two activities takes the count from 1
        // to 0 and calls onLastActivityDestroyed.
        int i = lifecycle.createdCount - 1;
        lifecycle.createdCount = i;
        boolean isFragmentActivity = false;
        if (i == 0) {
            ScreenListener screenListener = lifecycle.listener;
            if (screenListener != null) {
                screenListener.onLastActivityDestroyed();
            }
        }
        Class cls = AppLifecycleTracker.fragmentActivityClass;
        if (cls != null) {
            isFragmentActivity = cls.isInstance(activity);
        }
        // Unregisters the same FragmentCallbacks instance that the create step registered, read
        // from the same Lazy.
        if (isFragmentActivity) ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks((FragmentCallbacks) lifecycle.lazyFragmentCallbacks.getValue());
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Paused and resumed change no counts; only the argument goes through o0_2.n.
        o0_2.n(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        o0_2.n(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Saved state goes to ActivitySaveState, and no counter changes here.
        ActivitySaveState.onActivitySaveState(activity, outState);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        o0_2.n(activity, "activity");
        AppLifecycleTracker lifecycle = tracker;
        // The started count is separate from the created count, so an activity that is created but
        // stopped still counts in createdCount but not here.
        int i = lifecycle.startedCount + 1;
        lifecycle.startedCount = i;
        if (i == 1) {
            ScreenListener screenListener = lifecycle.listener;
            if (screenListener != null) {
                screenListener.onFirstActivityStarted();
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        o0_2.n(activity, "activity");
        AppLifecycleTracker lifecycle = tracker;
        // Reaching 0 means no activity is started any more, for example after the only started one
        // stops.
        int i = lifecycle.startedCount - 1;
        lifecycle.startedCount = i;
        if (i == 0) {
            ScreenListener screenListener = lifecycle.listener;
            if (screenListener != null) {
                screenListener.onLastActivityStopped();
            }
        }
    }
}
