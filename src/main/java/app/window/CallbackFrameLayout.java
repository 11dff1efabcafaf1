/*
 * Holds a popup window's content so that its key and touch events can pass through a replaceable
 * Window.Callback. Both dispatch overrides send the event to the callback field. That field starts
 * as a mode-0 WindowCallbackInterceptor, which calls back into the ToSuper methods for ordinary
 * FrameLayout dispatch. WindowCallbackInstaller replaces the field with interceptors stacked on
 * top of that base.
 */
package app.window;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.FrameLayout;

import oa.o0_2;

public final class CallbackFrameLayout extends FrameLayout {
    public Window.Callback callback;

    public CallbackFrameLayout(Context context) {
        super(context);
        this.callback = new WindowCallbackInterceptor(this);
    }

    public final boolean dispatchKeyEventToSuper(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    public final boolean dispatchTouchEventToSuper(MotionEvent motionEvent) {
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        o0_2.n(keyEvent, "event");
        return this.callback.dispatchKeyEvent(keyEvent);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        o0_2.n(motionEvent, "event");
        return this.callback.dispatchTouchEvent(motionEvent);
    }
}
