/*
 * Relays Android activity lifecycle callbacks in one of two behaviours, chosen by the mode given
 * to the constructor. With mode 0, each create, start, resume, pause, stop and destroy event
 * stores the matching ActivityState on the activity's root view through
 * WindowCallbackInstaller.setActivityState. RootViewFrameCallback later reads that state to decide
 * whether to reinstall window callback interceptors. With any other mode, pause and resume are
 * instead forwarded to the listeners in InteractionHub.handlers. Saving instance state goes to
 * ActivitySaveState in both modes.
 */
package app.window;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

import oa.o0_2;

import app.compose.touch.InteractionHub;
import app.compose.touch.InteractionListener;
import app.support.ActivitySaveState;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * A value of 0 records lifecycle state on root views, and any other value notifies interaction
     * handlers; WindowCallbackInstaller creates the mode-0 instance.
     */
    public final int mode;

    public ActivityLifecycleListener(int i) {
        this.mode = i;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.mode) {
            case 0:
                o0_2.n(activity, "activity");
                Class cls = WindowCallbackInstaller.decorViewClass;
                // The state is written only when AppUtils.rootView returns a view, so an activity
                // without one keeps no state and is never treated as resumed.
                WindowCallbackInstaller.setActivityState(activity, ActivityState.CREATED);
                break;
            default:
                o0_2.n(activity, "activity");
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        switch (this.mode) {
            case 0:
                o0_2.n(activity, "activity");
                Class cls = WindowCallbackInstaller.decorViewClass;
                // DESTROYED stays in the root view tag, so any frame check that still reaches this
                // activity sees a state other than RESUMED and installs nothing.
                WindowCallbackInstaller.setActivityState(activity, ActivityState.DESTROYED);
                break;
            default:
                o0_2.n(activity, "activity");
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        switch (this.mode) {
            case 0:
                o0_2.n(activity, "activity");
                Class cls = WindowCallbackInstaller.decorViewClass;
                // Once PAUSED replaces RESUMED, RootViewFrameCallback stops reinstalling
                // interceptors for this activity's views until the next resume.
                WindowCallbackInstaller.setActivityState(activity, ActivityState.PAUSED);
                break;
            default:
                o0_2.n(activity, "activity");
                // The size is read once before the loop, so handlers added while it runs are not
                // called in this pass; handlers are called in list order.
                ArrayList arrayList = InteractionHub.handlers;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((InteractionListener) arrayList.get(i)).onActivityPaused(activity);
                }
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        switch (this.mode) {
            case 0:
                o0_2.n(activity, "activity");
                Class cls = WindowCallbackInstaller.decorViewClass;
                // RESUMED is the only state for which RootViewFrameCallback.doFrame calls
                // installCallbacks on views belonging to this activity.
                WindowCallbackInstaller.setActivityState(activity, ActivityState.RESUMED);
                break;
            default:
                o0_2.n(activity, "activity");
                ArrayList arrayList = InteractionHub.handlers;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((InteractionListener) arrayList.get(i)).onActivityResumed(activity);
                }
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Both branches make the same call, so saving state does not depend on the mode.
        switch (this.mode) {
            case 0:
                ActivitySaveState.onActivitySaveState(activity, bundle);
                break;
            default:
                ActivitySaveState.onActivitySaveState(activity, bundle);
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        switch (this.mode) {
            case 0:
                o0_2.n(activity, "activity");
                Class cls = WindowCallbackInstaller.decorViewClass;
                WindowCallbackInstaller.setActivityState(activity, ActivityState.STARTED);
                break;
            default:
                o0_2.n(activity, "activity");
                ArrayList arrayList = InteractionHub.handlers;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((InteractionListener) arrayList.get(i)).getClass();
                }
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        switch (this.mode) {
            case 0:
                o0_2.n(activity, "activity");
                Class cls = WindowCallbackInstaller.decorViewClass;
                WindowCallbackInstaller.setActivityState(activity, ActivityState.STOPPED);
                break;
            default:
                o0_2.n(activity, "activity");
                ArrayList arrayList = InteractionHub.handlers;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((InteractionListener) arrayList.get(i)).getClass();
                }
                break;
        }
    }
}
