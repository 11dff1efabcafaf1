/*
 * Reacts when a root view is attached to or detached from a window. On attach it notifies the
 * interaction handlers and records the view's activity in a tag. If
 * WindowCallbackInstaller.installCallbacks succeeds, it then posts a RootViewFrameCallback that
 * rechecks the view on every frame. On detach it notifies the handlers, clears the recorded
 * activity and cancels the frame callback. When an interceptor record exists, it also unlinks the
 * interceptors and empties the record. All state lives in view tags, so detach only undoes what
 * attach stored on the same view.
 */
package app.window;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oa.o0_2;

import app.compose.touch.InteractionHub;
import app.compose.touch.InteractionListener;
import app.compose.touch.ViewFilter;
import app.compose.touch.ViewInstallHook;
import app.display.ActivityFinder;
import app.lifecycle.ViewAttachListener;
import app.util.AppUtils;
import kotlin.jvm.internal.TypeIntrinsics;

import stepup.walkingapp.pedometer.steptracker.R;

public final class RootViewAttachListener implements ViewAttachListener {
    @Override // app.lifecycle.ViewAttachListener
    public final void onViewAttached(View view) {
        o0_2.n(view, "view");
        ArrayList arrayList = WindowCallbackInstaller.viewHooks;
        int size = arrayList.size();
        // The handler loop sits inside the hook loop, so the handlers hear of the view once per
        // registered hook, and not at all while viewHooks is empty.
        for (int i = 0; i < size; i++) {
            ((ViewInstallHook) arrayList.get(i)).getClass();
            if (!AppUtils.isInteractionInvisible(view)) {
                ArrayList arrayList2 = InteractionHub.handlers;
                int size2 = arrayList2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ((InteractionListener) arrayList2.get(i2)).onRootViewAttached(view);
                }
            }
        }
        ArrayList arrayList3 = WindowCallbackInstaller.skipListeners;
        // When no filters are registered, the id check is skipped, and every view continues to
        // installation.
        if (!(arrayList3 instanceof Collection) || !arrayList3.isEmpty()) {
            Iterator it = arrayList3.iterator();
            while (it.hasNext()) {
                ((ViewFilter) it.next()).getClass();
                if (view.getId() == R.id.sl_reference_view || view.getId() == R.id.sl_observer_view) {
                    return;
                }
            }
        }
        Class cls = WindowCallbackInstaller.decorViewClass;
        // The owning activity is recorded before installation, so that RootViewFrameCallback can
        // later detect a change of owner by comparing against this tag.
        view.setTag(R.id.sl_tag_window_callback_expected_activity, ActivityFinder.findActivity(view));
        // The frame callback is posted only when installCallbacks returns true, meaning the view
        // is a recognised decor or popup decor class. Its tag lets onViewDetached find the
        // callback again.
        if (WindowCallbackInstaller.installCallbacks(view)) {
            RootViewFrameCallback rootViewFrameCallback = new RootViewFrameCallback(view);
            view.setTag(R.id.sl_tag_window_callback_frame_callback, rootViewFrameCallback);
            WindowCallbackInstaller.choreographer.postFrameCallback(rootViewFrameCallback);
        }
    }

    @Override // app.lifecycle.ViewAttachListener
    public final void onViewDetached(View view) {
        o0_2.n(view, "view");
        ArrayList arrayList = WindowCallbackInstaller.viewHooks;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((ViewInstallHook) arrayList.get(i)).getClass();
            if (!AppUtils.isInteractionInvisible(view)) {
                ArrayList arrayList2 = InteractionHub.handlers;
                int size2 = arrayList2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ((InteractionListener) arrayList2.get(i2)).onRootViewDetached(view);
                }
            }
        }
        Class cls = WindowCallbackInstaller.decorViewClass;
        view.setTag(R.id.sl_tag_window_callback_expected_activity, null);
        Object tag = view.getTag(R.id.sl_tag_window_callback_frame_callback);
        RootViewFrameCallback rootViewFrameCallback = tag instanceof RootViewFrameCallback ? (RootViewFrameCallback) tag : null;
        // No frame callback tag means nothing was installed for this view, so there is nothing to
        // unlink.
        if (rootViewFrameCallback == null) {
            return;
        }
        // Removing the callback stops the repost-every-frame loop for this view.
        WindowCallbackInstaller.choreographer.removeFrameCallback(rootViewFrameCallback);
        view.setTag(R.id.sl_tag_window_callback_frame_callback, null);
        Object tag2 = view.getTag(R.id.sl_tag_window_callback_expected_callbacks);
        List list = TypeIntrinsics.isMutableList(tag2) ? (List) tag2 : null;
        if (list == null) {
            return;
        }
        // detachWrappers reads this same list from the tag and removes the pairs it manages to
        // splice out; clear then drops whatever pairs remain.
        WindowCallbackInstaller.detachWrappers(view);
        list.clear();
        view.setTag(R.id.sl_tag_window_callback_expected_callbacks, null);
    }
}
