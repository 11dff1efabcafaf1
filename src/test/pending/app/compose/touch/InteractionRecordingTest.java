package app.compose.touch;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import java.time.Duration;
import java.util.List;

import app.interaction.Interaction;
import app.interaction.KeyInteraction;
import app.interaction.TapEvent;
import app.lifecycle.WindowManagerHook;
import app.window.WindowCallbackInstaller;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class InteractionRecordingTest {
    @Test
    public void recordsATapAndTheBackKeyOfAnActivity() {
        // Each root re-posts its frame check; paused, frames run only as the clock advances.
        ShadowChoreographer.setPaused(true);
        // What the SDK's start does: hook the window manager and intercept each root's callbacks.
        WindowManagerHook.attach();
        WindowManagerHook.attachListeners.add(WindowCallbackInstaller.viewAttachListener);
        WindowCallbackInstaller.viewHooks.add(new ViewInstallHook());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity);
        button.setOnClickListener(v -> { });
        activity.setContentView(button);
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        int[] at = new int[2];
        button.getLocationInWindow(at);
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // the tap is reported once the double-tap window has passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        InteractionTracker store = InteractionHub.INSTANCE.getStore();
        List<Interaction> recorded = store.getInteractions();
        Interaction tap = recorded.stream().filter(i -> i instanceof TapEvent).findFirst().orElse(null);
        assertNotNull(tap);
        assertNotNull(store.getState(tap));
        assertTrue(recorded.stream().anyMatch(i -> i instanceof KeyInteraction && ((KeyInteraction) i).getKey() == 1));
    }
}
