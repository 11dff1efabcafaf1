/*
 * Builds two fully transparent windows for an activity, each one pixel wide and full height: a
 * reference window on the left and an observer window on the right. Both are tagged with the
 * invisible-wireframe, -screenshot and -interactions markers. A layout change in either window
 * compares their heights, and when the observer is shorter, the strip between its bottom and the
 * reference window's bottom is reported as the covered area. The result is stored in the manager's
 * overlayBounds and emitted to the dispatcher only when it differs from the last value.
 */
package app.compose.touch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.display.WindowManagers;
import app.interaction.OverlayBoundsInteraction;
import app.probe.ProbeConfig;
import app.workprogress.EventEmitter;

import kotlin.jvm.internal.Intrinsics;

import stepup.walkingapp.pedometer.steptracker.R;

public final class OverlayViews implements View.OnLayoutChangeListener {
    public final FrameLayout observerView;
    public final FrameLayout referenceView;
    public final OverlayManager manager;

    public OverlayViews(OverlayManager overlayManager, Activity activity) {
        this.manager = overlayManager;
        // Both views use the activity as their context, and addOverlays uses that context to look
        // up the window manager.
        FrameLayout frameLayout = new FrameLayout(activity);
        this.referenceView = frameLayout;
        this.observerView = new FrameLayout(activity);
        int i = R.id.sl_reference_view;
        frameLayout.setId(i);
        Boolean invisible = Boolean.TRUE;
        frameLayout.setTag(R.id.sl_tag_invisible_wireframe, invisible);
        Class hookClass = ProbeConfig.hookClass;
        frameLayout.setTag(R.id.sl_tag_invisible_screenshot, invisible);
        frameLayout.setTag(R.id.sl_tag_invisible_interactions, invisible);
        FrameLayout frameLayout2 = this.observerView;
        frameLayout2.setId(R.id.sl_observer_view);
        frameLayout2.setTag(R.id.sl_tag_invisible_wireframe, invisible);
        frameLayout2.setTag(R.id.sl_tag_invisible_screenshot, invisible);
        frameLayout2.setTag(R.id.sl_tag_invisible_interactions, invisible);
        // Listening on both views means a resize of either one reruns the height comparison.
        frameLayout.addOnLayoutChangeListener(this);
        frameLayout2.addOnLayoutChangeListener(this);
        // Alpha 0 keeps both windows invisible while they are still laid out and measured.
        frameLayout.setAlpha(0.0f);
        frameLayout2.setAlpha(0.0f);
    }

    public final void addOverlays() {
        FrameLayout frameLayout = this.observerView;
        // Width 1, height MATCH_PARENT (-1), TYPE_APPLICATION (2) and PixelFormat.TRANSPARENT
        // (-2); the two windows differ only in flags and gravity, and onLayoutChange relies on the
        // observer being the one that shrinks.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(1, -1, 2, 131128, -2);
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        Context context = frameLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // addView can throw WindowManager.BadTokenException, which OverlayManager catches, leaving
        // its overlay unset.
        WindowManagers.getWindowManager(context).addView(frameLayout, layoutParams);
        FrameLayout frameLayout2 = this.referenceView;
        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams(1, -1, 2, 56, -2);
        layoutParams2.gravity = Gravity.TOP | Gravity.LEFT;
        Context context2 = frameLayout2.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "view.context");
        WindowManagers.getWindowManager(context2).addView(frameLayout2, layoutParams2);
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Rect rect;
        Intrinsics.checkNotNullParameter(view, "view");
        FrameLayout frameLayout = this.referenceView;
        int height = frameLayout.getHeight();
        FrameLayout frameLayout2 = this.observerView;
        int height2 = frameLayout2.getHeight();
        // Until both windows have been laid out, a height is 0 and nothing is reported.
        if (height == 0 || height2 == 0) {
            return;
        }
        OverlayManager overlayManager = this.manager;
        // A shorter observer view means part of the screen is covered, e.g. by the keyboard.
        if (height2 < height) {
            // E.g. observer at screen (1079, 0) with height 1400 and right edge 1, reference
            // height 2340: the rect is (0, 1400, 1080, 2340), the strip below the observer.
            frameLayout2.getLocationOnScreen(overlayManager.location);
            int[] iArr = overlayManager.location;
            int i9 = iArr[1];
            rect = new Rect(0, i9 + frameLayout2.getBottom(), iArr[0] + frameLayout2.getRight(), iArr[1] + frameLayout.getBottom());
        } else {
            rect = null;
        }
        // Rect.equals compares coordinates and areEqual treats two nulls as equal, so only real
        // changes are emitted, including the change back to null.
        if (Intrinsics.areEqual(rect, overlayManager.overlayBounds)) {
            return;
        }
        overlayManager.overlayBounds = rect;
        EventEmitter.emit(overlayManager.owner, new OverlayBoundsInteraction(EventEmitter.nextId(), System.currentTimeMillis(), rect));
    }
}
