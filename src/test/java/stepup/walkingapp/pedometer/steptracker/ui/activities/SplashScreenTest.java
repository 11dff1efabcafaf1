/*
 * Starts SplashScreen on a fresh install and checks that it shows one of the motivational quotes.
 * It then checks that the splash signs in through Firebase and hands over to onboarding. The test
 * polls for that handover because it happens only after work off the main thread finishes.
 */
package stepup.walkingapp.pedometer.steptracker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stepup.walkingapp.pedometer.steptracker.R;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void freshInstallShowsAQuoteThenSignsInAndOpensOnboarding() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        TextView quote = splash.findViewById(R.id.qout_id);
        String[] quotes = splash.getResources().getStringArray(R.array.motivational_quotes);
        // The quote is picked from the motivational_quotes array, so any of its entries passes.
        assertTrue(Arrays.asList(quotes).contains(quote.getText().toString()));

        host.PausedFrames.idle(16);
        host.Screens.assertUsable(splash.getWindow().getDecorView());

        // sign-in completes, the user check runs off the main thread, then the splash moves on
        Intent next = null;
        // Polls for up to 100 rounds, stopping at the first started activity. Each round idles the
        // main looper and sleeps 20 ms so other threads can progress.
        for (int i = 0; i < 100 && next == null; i++) {
            host.PausedFrames.idle(1000);
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash never moved on", next);
        assertEquals("stepup.walkingapp.pedometer.steptracker.ui.activities.OnboardingScreen", next.getComponent().getClassName());
        // The splash finishes itself as it hands over, and a signed-in Firebase user now exists.
        assertTrue(splash.isFinishing());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
