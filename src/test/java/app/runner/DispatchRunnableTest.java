/*
 * Runs the fade-out step 30 times on one shared volume holder. The player must still be idle after
 * 29 steps, and released with the volume at exactly 0 after the 30th.
 */
package app.runner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

// The MediaPlayer fade-out CommonUtils.fadeOutAndRelease posts: 30 steps from 0.5 release the player.
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    @Test
    public void fadeOutReachesZeroAndReleasesOnLastStep() {
        MediaPlayer player = new MediaPlayer();
        Ref.FloatRef volume = new Ref.FloatRef();
        volume.element = 0.5f;
        // All 29 runs share one FloatRef, so each lowers the same volume, and the player stays
        // IDLE, not yet released.
        for (int i = 0; i < 29; i++) new DispatchRunnable(volume, 30, 5, player).run();
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player).getState());
        new DispatchRunnable(volume, 30, 5, player).run();
        // A delta of 0 demands exactly 0, not merely close to it.
        assertEquals(0f, volume.element, 0f);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
