package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp;

/**
 * The splash app-open ad. AppOpenManager extends it, so the app holds one object for both.
 */
public class AppOpenAdManager {
    public AppOpenAd ad;
    public final BaseApp app;
    public long loadTime;
    public boolean isLoadingAd = false;
    public boolean isShowingAd = false;
    // cleared before screens that open their own full-screen flows
    public boolean adPending = false;
    // the resumed activity, kept by AppOpenManager's lifecycle callbacks
    public Activity currentActivity;

    public AppOpenAdManager(BaseApp baseApp) {
        this.app = baseApp;
    }

    // a loaded ad counts as available for five seconds after loading
    public final boolean isAdAvailable() {
        if (this.ad == null) {
            return false;
        }
        long loadedAt = this.loadTime;
        Date date = new Date();
        // For example, an ad loaded at 10000 ms is available at 14999 ms (4999 < 5000) and stale
        // at 15000 ms.
        return date.getTime() - loadedAt < 5000;
    }
}
