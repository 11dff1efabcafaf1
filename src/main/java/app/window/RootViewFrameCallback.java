/*
 * Runs once per frame for an attached root view and reposts itself each time. It keeps running
 * until it is removed or until the view has no parent. Each frame it compares the activity found
 * for the view with the one recorded in the view's tag. On a change, it records the new activity
 * and drops the list of interceptors kept for the old one. It then reads the ActivityState from
 * that activity's root view and calls installCallbacks only when the state is RESUMED.
 */
package app.window;

import android.app.Activity;
import android.view.Choreographer;
import android.view.View;

import java.util.List;

import oa.o0_2;

import app.display.ActivityFinder;
import app.util.AppUtils;
import kotlin.jvm.internal.TypeIntrinsics;

import stepup.walkingapp.pedometer.steptracker.R;

public final class RootViewFrameCallback implements Choreographer.FrameCallback {
    public final View rootView;

    public RootViewFrameCallback(View rootView) {
        o0_2.n(rootView, "rootView");
        this.rootView = rootView;
    }

    @Override
    public final void doFrame(long j) {
        View view = this.rootView;
        // Returning before the repost below ends the per-frame loop for a view that has left its
        // hierarchy.
        if (view.getParent() == null) {
            return;
        }
        Activity findActivity = ActivityFinder.findActivity(view);
        Class cls = WindowCallbackInstaller.decorViewClass;
        Object tag = view.getTag(R.id.sl_tag_window_callback_expected_activity);
        if ((tag instanceof Activity ? (Activity) tag : null) != findActivity) {
            Object tag2 = view.getTag(R.id.sl_tag_window_callback_expected_callbacks);
            List list = TypeIntrinsics.isMutableList(tag2) ? (List) tag2 : null;
            view.setTag(R.id.sl_tag_window_callback_expected_activity, findActivity);
            // The tag is cleared before detachWrappers runs, so unwrapCallbacks finds no list and
            // returns at once. This branch therefore only empties the old list, and the next
            // installCallbacks starts a fresh one.
            view.setTag(R.id.sl_tag_window_callback_expected_callbacks, null);
            if (list != null) {
                WindowCallbackInstaller.detachWrappers(view);
                list.clear();
            }
        }
        // The repost comes before the state check, so the loop keeps running even on frames where
        // nothing is installed.
        WindowCallbackInstaller.choreographer.postFrameCallback(this);
        ActivityState activityState = null;
        if (findActivity != null) {
            View activityRootView = AppUtils.rootView(findActivity);
            Object stateTag = activityRootView != null ? activityRootView.getTag(R.id.sl_tag_activity_state) : null;
            if (stateTag instanceof ActivityState) {
                activityState = (ActivityState) stateTag;
            }
        }
        // A null activity, a missing root view or a missing tag all leave the state null, so no
        // installation happens on that frame.
        if (activityState == ActivityState.RESUMED) {
            WindowCallbackInstaller.installCallbacks(view);
        }
    }
}
