/*
 * Load callback for interstitial ads that publishes a loaded ad in the static
 * BaseApp.interstitialAd field and clears that field when a load fails. After a failure it asks
 * the app to load again, but only when the isPremiumAccount preference is false and
 * BaseApp.connected is true.
 */
package app.ads;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPrefs;

import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    public final BaseApp app;

    public InterstitialAdCallback(BaseApp baseApp) {
        this.app = baseApp;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("mApp", "Interstitial ad failed to load: " + adError.getMessage());
        // Cleared first so no ad from an earlier load stays published after a failure.
        BaseApp.interstitialAd = null;
        BaseApp baseApp = this.app;
        baseApp.getClass();
        SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
        if (sharedPreferences != null) {
            // retry loading for non-premium users while online
            if (!sharedPreferences.getBoolean("isPremiumAccount", false) && BaseApp.connected) {
                baseApp.loadInterstitialAd();
            }
        } else {
            // Preferences must be set up before any load finishes; an unset instance throws here.
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        BaseApp.interstitialAd = ad;
        this.app.getClass();
        Log.d("mApp", "Interstitial ad loaded successfully.");
    }
}
