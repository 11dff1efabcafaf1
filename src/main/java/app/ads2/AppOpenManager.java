package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import oa.o0_2;

import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen;
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp;

import g6.AppOpenAd;
import nf.FullScreenDialog;
import of.FeatureFlags;
import pf.PremiumState;
import ue.AppPrefs;

/**
 * Registers itself for lifecycle callbacks of the whole app. It tracks the resumed activity and
 * drives ads on dashboard resumes.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd;
    public final BaseApp app;
    public final FullScreenDialog fullScreenDialog;
    public boolean appOpenEnabled = true;
    public int resumeCount = 0;
    public FeatureFlags featureFlags;
    public boolean isShowingAd = false;
    public Activity currentActivity;

    public AppOpenManager(BaseApp baseApp) {
        this.app = baseApp;
        af.e_2 dispatcher = ue.l0_2.a;
        ra.c_2.b(ze.p_2.a);
        baseApp.registerActivityLifecycleCallbacks(this);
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
        // Cleared on pause, so the load callback cannot show an ad over an activity that is no
        // longer resumed.
        this.currentActivity = null;
    }


    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
        if (activity instanceof DashboardScreen) {
            // Only dashboard resumes are counted. The even check below fires on the 2nd, 4th, 6th,
            // and later ones.
            resumeCount++;
        }
        SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
        if (sharedPreferences == null) {
            // A null AppPrefs.sharedPreferences ends this call with an exception, so it must be
            // set before any activity resumes.
            o0_2.a0("sharedPreferences");
            throw null;
        }
        boolean premiumAccount = sharedPreferences.getBoolean("isPremiumAccount", false);
        // All of these are required: connected, dashboard, not premium, enabled, and an even
        // resume count. A missing premium flag counts as not premium.
        if (BaseApp.connected && activity instanceof DashboardScreen && !premiumAccount && appOpenEnabled && resumeCount % 2 == 0) {
            PremiumState premiumState = AdsManager.settings;
            if (premiumState != null && premiumState.enabled) {
                FullScreenDialog fullScreenDialog = this.fullScreenDialog;
                if(!fullScreenDialog.y())
                fullScreenDialog.i0(((DashboardScreen) activity).z(), "FullScreenDialog");
                // A load starts only when no ad is held and the settings are present and enabled.
                // This keeps one loaded ad instead of replacing it.
                if (appOpenAd == null && AdsManager.settings != null && AdsManager.settings.enabled) {
                    Log.d("AppOpener", "Loading App Open Ad...");
                    e6.h_2 build = new e6.h_2(new e6.g_2());
                    Context context = app;
                    AppOpenAd.load(context, context.getString(R.string.AppOpenResume), build, new AppOpenLoadCallback(this));
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
