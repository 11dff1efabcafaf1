/*
 * A Window.Callback wrapper with two behaviours, chosen by the constructor. Mode 0 is built by
 * CallbackFrameLayout without an inner callback and hands key and touch events back to that
 * layout's ordinary FrameLayout dispatch. Mode 1 is built by WindowCallbackInstaller around an
 * existing callback and reports its root view's events to every InteractionHub handler. Generic
 * motion and key events are reported before they are passed on through CallbackWrapper. Touch
 * events are reported after dispatch, together with the view that took the touch. Mode 1 skips
 * reporting when AppUtils.isInteractionInvisible flags the root view.
 */
package app.window;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;

import oa.o0_2;

import app.compose.touch.InteractionHub;
import app.compose.touch.InteractionListener;
import app.util.AppUtils;
import app.workprogress.EventEmitter;

public final class WindowCallbackInterceptor extends CallbackWrapper {
    /**
     * Set to 0 by the frame-layout constructor and to 1 by the root-view constructor; each
     * dispatch method branches on it.
     */
    public final int mode;
    public final View target;

    public WindowCallbackInterceptor(View view, Window.Callback callback) {
        super(callback);
        this.mode = 1;
        o0_2.n(view, "rootView");
        this.target = view;
    }

    public WindowCallbackInterceptor(CallbackFrameLayout callbackFrameLayout) {
        // With no inner callback, key and touch events in this mode go back to the layout and
        // never reach the CallbackWrapper parent.
        super(null);
        this.mode = 0;
        this.target = callbackFrameLayout;
    }

    @Override // app.window.CallbackWrapper
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        int i = this.mode;
        View view = this.target;
        switch (i) {
            case 1:
                o0_2.n(motionEvent, "event");
                // Generic motion is reported before it is passed on, and the result of the wrapped
                // chain is returned whatever the handlers do.
                if (!AppUtils.isInteractionInvisible(view)) {
                    ArrayList arrayList = InteractionHub.handlers;
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((InteractionListener) arrayList.get(i2)).onTouchEvent(view, motionEvent);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchGenericMotionEvent(motionEvent);
    }

    @Override // app.window.CallbackWrapper
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View view = this.target;
        switch (this.mode) {
            case 0:
                o0_2.n(keyEvent, "event");
                return ((CallbackFrameLayout) view).dispatchKeyEventToSuper(keyEvent);
            default:
                o0_2.n(keyEvent, "event");
                // Key events are reported before the wrapped callback sees them, so handlers
                // observe the event even if the chain later consumes it.
                if (!AppUtils.isInteractionInvisible(view)) {
                    ArrayList arrayList = InteractionHub.handlers;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        ((InteractionListener) arrayList.get(i)).onKeyEvent(view, keyEvent);
                    }
                }
                break;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override // app.window.CallbackWrapper
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        View view = this.target;
        switch (this.mode) {
            case 0:
                o0_2.n(motionEvent, "event");
                return ((CallbackFrameLayout) view).dispatchTouchEventToSuper(motionEvent);
            default:
                o0_2.n(motionEvent, "event");
                // Views flagged by AppUtils.isInteractionInvisible are forwarded without telling
                // the handlers.
                if (AppUtils.isInteractionInvisible(view)) {
                    return super.dispatchTouchEvent(motionEvent);
                }
                View findTouchedView;
                boolean dispatchTouchEvent;
                if (EventEmitter.isPrimaryEvent(motionEvent)) {
                    // Resolve the touched view before the event is dispatched
                    findTouchedView = EventEmitter.getTouchedView(view);
                    dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
                    // When the chain does not consume a primary event, the handlers receive a null
                    // target.
                    if (!dispatchTouchEvent) {
                        findTouchedView = null;
                    }
                } else {
                    dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
                    // For other events the touched view is looked up after dispatch, and only when
                    // the chain consumed the event.
                    findTouchedView = dispatchTouchEvent ? EventEmitter.getTouchedView(view) : null;
                }
                View view2 = findTouchedView;
                ArrayList arrayList = InteractionHub.handlers;
                int size = arrayList.size();
                // Every handler gets the root view, the event and the resolved target, which may
                // be null. The consumed flag from the chain is returned unchanged.
                for (int i = 0; i < size; i++) {
                    ((InteractionListener) arrayList.get(i)).onTouchTarget(view, motionEvent, view2);
                }
                return dispatchTouchEvent;
        }
    }
}
