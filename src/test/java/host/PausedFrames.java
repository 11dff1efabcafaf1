package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Host setting for every test: frames run as the clock advances, as on a device. The session
 * recorder that BaseApp starts re-posts its frame callbacks every frame; with Robolectric's default
 * (each posted frame moves the clock on), idling the main looper would run frames forever.
 */
public class PausedFrames implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ShadowChoreographer.setPaused(true);
    }

    /** Runs the main looper through millis of clock, one frame at a time, so animations play out. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
