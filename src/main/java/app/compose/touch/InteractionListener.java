/*
 * Base class for the recorders plugged into an InteractionDispatcher. Every hook is a no-op that
 * only rejects null arguments, so subclasses override just the callbacks they need and emit what
 * they record through the owner dispatcher.
 */
package app.compose.touch;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.replay.wireframe.DrawFrame;

import kotlin.jvm.internal.Intrinsics;

public abstract class InteractionListener {
    /**
     * Dispatcher that subclasses hand their recorded interactions to; KeyInteractionListener and
     * OverlayViews both emit through it.
     */
    public final InteractionDispatcher owner;

    public InteractionListener(InteractionDispatcher interactionDispatcher) {
        this.owner = interactionDispatcher;
    }

    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onRootViewAttached(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
    }

    public void onKeyEvent(View rootView, KeyEvent event) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(event, "event");
    }

    public void onTouchEvent(View rootView, MotionEvent event) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(event, "event");
    }

    /**
     * Only the root view and the event are checked; the third view argument is not, so it is not
     * required to be non-null.
     */
    public void onTouchTarget(View view, MotionEvent event, View view2) {
        Intrinsics.checkNotNullParameter(view, "rootView");
        Intrinsics.checkNotNullParameter(event, "event");
    }

    public void onFrame(DrawFrame frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onRootViewDetached(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
    }
}
