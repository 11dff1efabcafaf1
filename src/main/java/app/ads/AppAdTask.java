/*
 * Runnable whose work is chosen by the type given at construction: 0 and 1 only move the app to
 * its next screen, 2 asks the app-open ad manager for a fresh ad, and any other value cancels the
 * app's queued ad-show runnable, sets adPending and then moves on. Type 2 starts a load only when
 * no ad is showing, none is still fresh and none is already loading.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPrefs;

import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp;

public final class AppAdTask implements Runnable {
    public final int type;
    public final BaseApp app;

    public AppAdTask(BaseApp app, int type) {
        this.type = type;
        this.app = app;
    }

    @Override
    public final void run() {
        int type = this.type;
        BaseApp app = this.app;
        switch (type) {
            case 0: {
                boolean connected = BaseApp.connected;
                Intrinsics.checkNotNullParameter(app, "this$0");
                app.showNextScreen();
                return;
            }
            case 1: {
                boolean connected = BaseApp.connected;
                Intrinsics.checkNotNullParameter(app, "this$0");
                app.showNextScreen();
                return;
            }
            case 2: {
                boolean connected = BaseApp.connected;
                Intrinsics.checkNotNullParameter(app, "this$0");
                AppOpenAdManager appOpenAdManager = app.appOpener;
                if (appOpenAdManager == null) {
                    // appOpener is a late-initialized property, so running type 2 before it is set
                    // throws here.
                    Intrinsics.throwUninitializedPropertyAccessException("appOpener");
                    throw null;
                }
                Activity activity = appOpenAdManager.currentActivity;
                // Loading needs the activity kept by the manager; a null activity throws instead
                // of loading.
                Intrinsics.checkNotNull(activity);
                if (!appOpenAdManager.isShowingAd && !appOpenAdManager.isAdAvailable()) {
                    Log.d("AppOpenAdManager", "Ad display complete.");
                    // start loading a new app open ad unless one is loading or ready
                    if (!appOpenAdManager.isLoadingAd && !appOpenAdManager.isAdAvailable()) {
                        // Set before the request goes out, so another type-2 run sees a load in
                        // progress and does not start a second one.
                        appOpenAdManager.isLoadingAd = true;
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        AdRequest request = requestBuilder.build();
                        SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
                        if (sharedPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        // The stored boolean under the key "true" picks between two ad unit
                        // resources; with nothing stored it defaults to true and uses AppOpen.
                        int adUnitRes = sharedPreferences.getBoolean("true", true) ? R.string.AppOpen : R.string.AppOpen2;
                        BaseApp managerApp = appOpenAdManager.app;
                        String adUnitId = managerApp.getString(adUnitRes);
                        Intrinsics.checkNotNull(adUnitId);
                        AppOpenAd.load(activity, adUnitId, request, new AppOpenAdLoadCallback(appOpenAdManager, managerApp));
                    }
                }
                return;
            }
            default: {
                boolean connected = BaseApp.connected;
                Intrinsics.checkNotNullParameter(app, "this$0");
                AppAdTask appAdTask = app.showAdRunnable;
                if (appAdTask != null) {
                    // Removing the queued runnable keeps it from firing later, after this task has
                    // already moved to the next screen.
                    app.adShowHandler.removeCallbacks(appAdTask);
                }
                app.adPending = true;
                app.showNextScreen();
                return;
            }
        }
    }
}
