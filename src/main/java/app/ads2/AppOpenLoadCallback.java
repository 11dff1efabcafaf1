/*
 * Receives the result of an app-open ad load started by AppOpenManager, and either shows the ad or
 * takes down the manager's full-screen cover dialog. On success it stores the ad in the manager,
 * attaches an AdEventHandler for full-screen events and shows the ad on the manager's current
 * activity. Every path that does not end in show dismisses the cover, including a failed load,
 * unmet conditions and no resumed activity.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import app.startup.AdEventHandler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("AppOpener", "Failed to load App Open Ad: " + loadAdError.getMessage());
        // The cover put up for this load comes down, so a failed load does not leave it on screen.
        dismissCover();
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        AppOpenManager manager = this.manager;
        // The ad is stored before the checks, so even when it is not shown here the manager keeps
        // it and a later dashboard resume takes the branch that shows a held ad.
        manager.appOpenAd = ad;
        Log.d("AppOpener", "App Open Ad loaded successfully.");

        // isShowingAd and appOpenEnabled are read when the load completes, not when it started, so
        // a change made while the load was in flight decides whether the ad is shown.
        if (manager.isShowingAd || !manager.appOpenEnabled || manager.appOpenAd == null) {
            Log.d("AppOpener", "Ad not available or conditions not met.");
            dismissCover();
            return;
        }
        AppOpenAd ad1 = manager.appOpenAd;
        if (ad1 != null) {
            ad1.setFullScreenContentCallback(new AdEventHandler(manager, 2));
        }
        // AppOpenManager sets currentActivity on each resume and clears it on pause, so null here
        // means no activity was resumed when the load finished.
        Activity activity = manager.currentActivity;
        if (activity != null) {
            Log.d("AppOpener", "Showing App Open Ad.");
            AppOpenAd ad2 = manager.appOpenAd;
            if (ad2 != null) {
                ad2.show(activity);
                return;
            }
        }
        Log.w("AppOpener", "showAdIfAvailable: currentActivity is null, cannot show ad.");
        dismissCover();
    }

    // The cover comes down even after the dashboard has saved its state (the user left it).
    private void dismissCover() {
        // The same dialog object is reused for every cover, and isAdded keeps a cover that was
        // never shown, or was already dismissed, from being dismissed again.
        if (manager.fullScreenDialog.isAdded()) {
            manager.fullScreenDialog.dismissAllowingStateLoss();
        }
    }
}
