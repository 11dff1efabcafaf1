/*
 * Records presses of the back and volume keys as KeyInteraction events sent to the owner
 * dispatcher on key release.
 */
package app.compose.touch;

import android.view.KeyEvent;
import android.view.View;

import app.interaction.KeyInteraction;
import app.workprogress.EventEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class KeyInteractionListener extends InteractionListener {
    @Override // app.compose.touch.InteractionListener
    public final void onKeyEvent(View rootView, KeyEvent event) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(event, "event");
        // Action 1 is KeyEvent.ACTION_UP, so each press is recorded once, when the key is
        // released.
        if (event.getAction() != 1) {
            return;
        }
        // An id is drawn before the key is checked, so ignored keys still consume one.
        int targetCode = EventEmitter.nextId();
        long j = System.currentTimeMillis();
        int keyCode = event.getKeyCode();
        // Only back (4), volume up (24) and volume down (25) are recorded.
        KeyInteraction now = keyCode != 4 ? keyCode != 24 ? keyCode != 25 ? null : new KeyInteraction(targetCode, j, 2) : new KeyInteraction(targetCode, j, 3) : new KeyInteraction(targetCode, j, 1);
        // Back maps to type 1, volume up to 3 and volume down to 2; any other key leaves now null
        // and nothing is emitted.
        if (now == null) {
            return;
        }
        EventEmitter.emit(this.owner, now);
    }

    public KeyInteractionListener(InteractionDispatcher dispatcher) {
        super(dispatcher);
    }
}
