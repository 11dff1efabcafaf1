/*
 * Keeps one pair of invisible overlay windows attached on top of the most recent live activity, so
 * OverlayViews can measure how much of the screen is covered. Root views reported through the
 * attach and detach hooks are kept in attach order. Every change tears down the current pair and
 * rebuilds it for the newest root whose activity is not finishing. Window lists are read by
 * reflection through WindowManagerHook, which must be attached first; when the lists disagree in
 * size, the rebuild is retried on the main thread through scheduledUpdate.
 */
package app.compose.touch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.display.ActivityFinder;
import app.display.WindowManagers;
import app.lifecycle.WindowManagerHook;
import app.support.FieldAccess;
import app.window.WindowCallbackInstaller;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import stepup.walkingapp.pedometer.steptracker.R;

public final class OverlayManager extends InteractionListener {
    /**
     * Last covered area emitted by OverlayViews, or null when nothing is covered; used to skip
     * duplicate events.
     */
    public Rect overlayBounds;
    public OverlayViews overlay;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Scratch buffer reused for getLocationOnScreen results.
     */
    public final int[] location = new int[2];
    public final LinkedList rootViews = new LinkedList();
    public final ScheduledUpdate scheduledUpdate = new ScheduledUpdate(this, 1);

    static {
        Class installer = WindowCallbackInstaller.decorViewClass;
        WindowCallbackInstaller.skipListeners.add(new OverlayViewFilter());
    }

    public OverlayManager(InteractionDispatcher interactionDispatcher) {
        super(interactionDispatcher);
    }

    @Override
    public final void onRootViewAttached(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // The manager's own overlay windows carry these ids, and skipping them stops adding or
        // removing an overlay from being tracked or triggering another refresh.
        if (rootView.getId() == R.id.sl_reference_view || rootView.getId() == R.id.sl_observer_view) {
            return;
        }
        this.rootViews.add(rootView);
        refreshOverlays();
    }

    @Override
    public final void onRootViewDetached(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        if (rootView.getId() == R.id.sl_reference_view || rootView.getId() == R.id.sl_observer_view) {
            return;
        }
        this.rootViews.remove(rootView);
        refreshOverlays();
    }

    public final void refreshOverlays() {
        // Dropping any queued retry first keeps at most one retry pending at a time.
        this.handler.removeCallbacks(scheduledUpdate);
        Choreographer choreographer = WindowManagerHook.choreographer;
        Object obj = WindowManagerHook.windowManagerGlobal;
        Field field = WindowManagerHook.viewsField;
        Field field2 = WindowManagerHook.rootsField;
        // These are set by WindowManagerHook's attach step; without them the method fails with
        // IllegalStateException.
        if (obj == null || field == null || field2 == null) {
            throw new IllegalStateException("Call attach() first");
        }
        List list = (List) FieldAccess.readField(obj, field);
        List list2 = (List) FieldAccess.readField(obj, field2);
        if (list == null || list2 == null) {
            throw new IllegalStateException("Cast to List failed");
        }
        // Views and roots are out of sync while a window is being added or removed; retry later.
        if (list.size() != list2.size()) {
            this.handler.post(scheduledUpdate);
            return;
        }
        try {
            OverlayViews overlayViews = this.overlay;
            // The old pair is always removed before a new one is built, and its layout listeners
            // are detached first so the departing views stop reporting bounds.
            if (overlayViews != null) {
                FrameLayout frameLayout = overlayViews.referenceView;
                Context context = frameLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "referenceView.context");
                WindowManager windowManager = WindowManagers.getWindowManager(context);
                frameLayout.removeOnLayoutChangeListener(overlayViews);
                FrameLayout frameLayout2 = overlayViews.observerView;
                frameLayout2.removeOnLayoutChangeListener(overlayViews);
                if (frameLayout.getParent() != null) {
                    windowManager.removeViewImmediate(frameLayout);
                }
                if (frameLayout2.getParent() != null) {
                    windowManager.removeViewImmediate(frameLayout2);
                }
            }
        } catch (IllegalArgumentException unused) {
        }
        this.overlay = null;
        LinkedList linkedList = this.rootViews;
        // Scans from the newest root back to the oldest; e.g. with roots [A, B] where B's activity
        // is finishing, the overlay goes onto A's activity.
        for (int size = linkedList.size() - 1; -1 < size; size--) {
            Object obj2 = linkedList.get(size);
            Intrinsics.checkNotNullExpressionValue(obj2, "rootViews[i]");
            Activity findActivity = ActivityFinder.findActivity((View) obj2);
            if (findActivity != null && !findActivity.isFinishing()) {
                OverlayViews overlayViews2 = new OverlayViews(this, findActivity);
                try {
                    overlayViews2.addOverlays();
                } catch (WindowManager.BadTokenException unused2) {
                    // If the window token is rejected, the method stops without trying older roots
                    // and leaves overlay null.
                    return;
                }
                this.overlay = overlayViews2;
                // Only one pair exists at a time, so the scan ends at the first success; if no
                // root qualifies, overlay stays null.
                return;
            }
        }
    }
}
