package stepup.walkingapp.pedometer.steptracker.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.startup.AdEventHandler;
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp;

/**
 * Shows the loaded interstitial and returns RESULT_OK to the screen that launched it once the ad is
 * gone (AdEventHandler type 0). The shown ad is used up, and the next one is loaded.
 */
public final class InterstitialScreen extends Activity {
    public static int initialValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterstitialAd ad = BaseApp.interstitialAd;
        if (ad == null) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        BaseApp.interstitialAd = null;
        ad.setFullScreenContentCallback(new AdEventHandler(this, 0));
        ad.show(this);
        ((BaseApp) getApplication()).loadInterstitialAd();
    }
}
