package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp;

/**
 * Receives the splash app-open ad AppAdTask asked for: a loaded ad is held with its load time, and
 * either outcome ends the load, so another may start.
 */
public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;
    public final BaseApp app;

    public AppOpenAdLoadCallback(AppOpenAdManager manager, BaseApp app) {
        this.manager = manager;
        this.app = app;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.ad = ad;
        manager.loadTime = new Date().getTime();
        manager.isLoadingAd = false;
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.isLoadingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
    }
}
