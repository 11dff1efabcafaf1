/*
 * Runs the session recorder end to end on the onboarding screen. Captured frames are collected,
 * then the latest frame's first window must hold a node at a view's exact on-screen rect, with the
 * chosen view marked sensitive and the other not. A tap on that view and a back key are then sent
 * through the decor view. The interaction store must then hold a tap with a state and a key
 * interaction with key 1. The checker is cleared afterwards so later tests start without it.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.navigation.fragment.NavHostFragment;
import app.capture.CaptureState;
import app.compose.touch.InteractionHub;
import app.compose.touch.InteractionTracker;
import app.interaction.Interaction;
import app.interaction.KeyInteraction;
import app.interaction.TapEvent;
import app.replay.wireframe.DrawFrame;
import app.replay.wireframe.ViewNode;
import app.replay.wireframe.WindowNode;
import app.support.WireframeNodes;
import app.wireframe.mapper.WireframeMapper;
import host.PausedFrames;
import host.Recreate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.ui.activities.OnboardingScreen;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.LanguageSelectionFragment;

// A sandbox of its own (graphics mode), so the recorder starts here on a fresh app, as once per
// process on a device, not on a previous test's app.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class SessionRecordingTest {
    @After
    public void clearChecker() {
        WireframeMapper.Companion.setSensitivityChecker(null);
    }

    @Test
    public void theStartedRecorderWireframesTheScreenAndRecordsATapAndAKey() {
        // BaseApp starts the recorder on the main thread.
        PausedFrames.idle(1000);
        // The listener is added before the screen is built, so frames from its first draws are
        // collected.
        List<DrawFrame> frames = new ArrayList<>();
        CaptureState.listeners.add((frame, stats) -> frames.add(frame));
        OnboardingScreen screen = Robolectric.buildActivity(OnboardingScreen.class).setup().get();
        PausedFrames.idle(1000);
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_onboard);
        // The primary navigation fragment here is the first onboarding page, the language picker.
        LanguageSelectionFragment language = (LanguageSelectionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        View next = language.binding.placeholderImage;
        View title = language.binding.eleventhItem.customLayout;
        // The check compares by identity, so only that exact view counts as sensitive.
        WireframeMapper.Companion.setSensitivityChecker(view -> view == title);
        // A further idle lets a frame be captured with the checker in place.
        PausedFrames.idle(100);

        // The latest frame has the activity's window, with a node for each view at its place on screen.
        assertFalse(frames.isEmpty());
        WindowNode window = frames.get(frames.size() - 1).layers.get(0).windows.get(0);
        ViewNode nextNode = WireframeNodes.findNodeByView(next, window);
        assertNotNull(nextNode);
        int[] at = new int[2];
        next.getLocationOnScreen(at);
        // The expected rect is the screen location plus the view's size: a view at (40, 900) sized
        // 200 by 100 gives Rect(40, 900, 240, 1000).
        assertEquals(new Rect(at[0], at[1], at[0] + next.getWidth(), at[1] + next.getHeight()), nextNode.rect);
        assertFalse(nextNode.isSensitive);
        assertTrue(WireframeNodes.findNodeByView(title, window).isSensitive);

        View decor = screen.getWindow().getDecorView();
        // The tap lands at the view's centre, so it hits next and not a neighbouring view.
        float x = at[0] + next.getWidth() / 2f;
        float y = at[1] + next.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share one down time and one point, 20 ms apart, and so form a single tap.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        // Only an ACTION_UP is sent for back.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // the tap is reported once the double-tap window has passed; the tap on next applies the
        // language, which recreates the screen
        Recreate.idleThrough();
        // A further 500 ms of main-looper time lets the delayed tap report run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        InteractionTracker store = InteractionHub.INSTANCE.getStore();
        List<Interaction> recorded = store.getInteractions();
        Interaction tap = recorded.stream().filter(i -> i instanceof TapEvent).findFirst().orElse(null);
        assertNotNull(tap);
        // The tap must have a state recorded next to it in the store.
        assertNotNull(store.getState(tap));
        // The back press must be recorded as a key interaction whose key is 1.
        assertTrue(recorded.stream().anyMatch(i -> i instanceof KeyInteraction && ((KeyInteraction) i).getKey() == 1));
    }
}
