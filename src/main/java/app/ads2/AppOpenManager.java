/*
 * Shows app-open ads when the dashboard screen returns to the foreground, on every second
 * dashboard resume, for non-premium users while the network is connected. onActivityResumed
 * records the current activity, counts dashboard resumes, puts up the full-screen cover and then
 * either starts a load whose AppOpenLoadCallback shows the ad or shows an ad it already holds.
 * onActivityPaused clears the current activity, so a load that finishes later does not show on a
 * paused screen. appOpenAd, fullScreenDialog, appOpenEnabled and currentActivity are state shared
 * with AppOpenLoadCallback.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import oa.o0_2;

import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen;
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp;

import ads.AdsSettings;
import app.ads.AppOpenAdManager;
import app.startup.AdEventHandler;
import callbacks.FeatureFlags;
import dialogs.FullScreenDialog;
import prefs.AppPrefs;

/**
 * Registers itself for lifecycle callbacks of the whole app. It tracks the resumed activity and
 * drives ads on dashboard resumes. It is also the splash AppOpenAdManager, so the app holds one
 * object for both.
 */
public final class AppOpenManager extends AppOpenAdManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Set by AppOpenLoadCallback when a load succeeds; while it is null a dashboard resume starts
     * a new load instead of showing.
     */
    public AppOpenAd appOpenAd;
    public final FullScreenDialog fullScreenDialog;
    public boolean appOpenEnabled = true;
    /**
     * Counts resumes of DashboardScreen only; an ad is tried only when the count is even, e.g. on
     * the 2nd and 4th resume but not on the 1st or 3rd.
     */
    public int resumeCount = 0;
    public FeatureFlags featureFlags;

    public AppOpenManager(BaseApp baseApp) {
        super(baseApp);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        baseApp.registerActivityLifecycleCallbacks(this);
        // One dialog instance serves every cover, which is why both this class and the load
        // callback check isAdded before showing or dismissing it.
        fullScreenDialog = new FullScreenDialog();
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clearing here means a load that completes while no activity is resumed finds null and
        // dismisses the cover instead of showing the ad.
        this.currentActivity = null;
    }


    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
        if (activity instanceof DashboardScreen) {
            resumeCount++;
        }
        SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
        if (sharedPreferences == null) {
            // A missing preferences store ends the callback with an exception (throw null raises a
            // NullPointerException) rather than treating the user as non-premium.
            o0_2.a0("sharedPreferences");
            throw null;
        }
        boolean premiumAccount = sharedPreferences.getBoolean("isPremiumAccount", false);
        // All five conditions must hold, e.g. a premium user or an odd resume count skips ads
        // entirely, and the remote setting appOpenResume is checked next.
        if (BaseApp.connected && activity instanceof DashboardScreen && !premiumAccount && appOpenEnabled && resumeCount % 2 == 0) {
            AdsSettings premiumState = AdsManager.settings;
            if (premiumState != null && premiumState.appOpenResume) {
                FullScreenDialog fullScreenDialog = this.fullScreenDialog;
                // The cover goes up only when it is not already added and no ad is held, because a
                // held ad is shown straight away without waiting for a load.
                if(!fullScreenDialog.isAdded() && appOpenAd == null)
                fullScreenDialog.show(((DashboardScreen) activity).getSupportFragmentManager(), "FullScreenDialog");
                if (appOpenAd == null && AdsManager.settings != null && AdsManager.settings.appOpenResume) {
                    Log.d("AppOpener", "Loading App Open Ad...");
                    AdRequest build = new AdRequest.Builder().build();
                    Context context = app;
                    // The ad unit id comes from the AppOpenResume string resource; the callback is
                    // given this manager so it can store the ad and reach the cover and current
                    // activity.
                    AppOpenAd.load(context, context.getString(R.string.AppOpenResume), build, new AppOpenLoadCallback(this));
                } else {
                    // An ad held from a load that finished while the dashboard was away is shown
                    // now, as the load callback would have shown it.
                    appOpenAd.setFullScreenContentCallback(new AdEventHandler(this, 2));
                    appOpenAd.show(activity);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
