/*
 * Bridges the view tree's global focus events to EditTextFocusTracker, passing along the root view
 * this listener was created for.
 */
package app.compose.touch;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final View rootView;
    public final EditTextFocusTracker tracker;

    public FocusChangeListener(EditTextFocusTracker tracker, View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.tracker = tracker;
        this.rootView = rootView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Only the newly focused view is forwarded; oldFocus is not used.
        this.tracker.updateFocus(this.rootView, newFocus);
    }
}
