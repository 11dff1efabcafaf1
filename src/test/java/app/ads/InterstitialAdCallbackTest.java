/*
 * Checks the interstitial load-failure path. App startup leaves an interstitial loaded for a
 * non-premium user, but after a failed load with a premium account set, no interstitial is held.
 */
package app.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPrefs;
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdCallbackTest {
    @Test
    public void nonPremiumUserGetsAnInterstitialPremiumUserNone() {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        host.PausedFrames.idle(1000);
        // BaseApp.onCreate loaded one for the (non-premium) user.
        assertNotNull(BaseApp.interstitialAd);

        // Marking the network as connected means a missing network cannot explain why nothing
        // reloads; only the premium flag can.
        BaseApp.connected = true;
        AppPrefs.putBoolean("isPremiumAccount", true);
        new InterstitialAdCallback(app).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        host.PausedFrames.idle(1000);
        // No retry for a premium account: no interstitial is held.
        assertNull(BaseApp.interstitialAd);
    }
}
