package app.ads;

import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPrefs;

import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp;

public final class InterstitialAdCallback extends r6.b_2 {
    public final BaseApp app;

    public InterstitialAdCallback(BaseApp baseApp) {
        this.app = baseApp;
    }

    @Override
    public final void onAdFailedToLoad(e6.n_2 adError) {
        Log.d("mApp", "Interstitial ad failed to load: " + adError.b);
        // The shared interstitial is cleared so that no earlier ad is shown after a failed load.
        BaseApp.interstitialAd = null;
        BaseApp baseApp = this.app;
        baseApp.getClass();
        SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
        // Preferences must be initialized before a load result arrives; otherwise this callback
        // throws.
        if (sharedPreferences != null) {
            // retry loading for non-premium users while online
            if (!sharedPreferences.getBoolean("isPremiumAccount", false) && BaseApp.connected) {
                baseApp.loadInterstitialAd();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The loaded object must be an r6.a_2, or this cast throws.
        BaseApp.interstitialAd = (r6.a_2) ad;
        this.app.getClass();
        Log.d("mApp", "Interstitial ad loaded successfully.");
    }
}
