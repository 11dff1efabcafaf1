/*
 * Reacts to the full-screen ad events of the Google Mobile Ads SDK for one of three owners, chosen
 * by callbackType and reached through the untyped target. For the interstitial screen and the
 * dashboard fragment, dismissal and failed show both close the waiting UI, and only a dismissal
 * may refresh home widgets. For the app open manager, the showed event sets isShowingAd and calls
 * featureFlags.hideAds. A later dismissal clears the ad, resets the flag and calls showAds, so
 * those two calls balance only when they arrive in that order.
 */
package app.startup;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import oa.o0_2;

import app.ads2.AppOpenManager;
import dialogs.FullScreenDialog;
import callbacks.FeatureFlags;

import stepup.walkingapp.pedometer.steptracker.ui.activities.InterstitialScreen;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment;
import stepup.walkingapp.pedometer.steptracker.utils.HomeWidgetManager;

import prefs.AppPrefs;

import widgets.WidgetUpdater;

// callbackType 0: interstitial screen, 1: dashboard fragment, otherwise: app open ad manager.
public final class AdEventHandler extends FullScreenContentCallback {
    /**
     * Picks the branch in each event method. It is fixed at construction, so one handler instance
     * always serves the same owner.
     */
    public final int callbackType;
    /**
     * Cast to the owner's type only when an event arrives. A target that does not match
     * callbackType therefore fails with ClassCastException at that point, not in the constructor.
     */
    public final Object target;

    public AdEventHandler(Object target, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.callbackType) {
            case 0:
                Activity activity = (InterstitialScreen) this.target;
                int initialValue = InterstitialScreen.initialValue;
                // -1 is Activity.RESULT_OK. The failed-show branch sets the same result, so the
                // caller of the interstitial screen cannot tell a shown ad from a failed one.
                activity.setResult(-1);
                activity.finish();
                return;
            case 1:
                DashboardViewFragment fragment = (DashboardViewFragment) this.target;
                DashboardViewFragment.dismissProgressDialog(fragment);
                Log.d(fragment.logTag, "onAdFailedToLoad: Dismiss");
                SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
                if (sharedPreferences == null) {
                    o0_2.a0("sharedPreferences");
                    throw null;
                }
                // getBoolean returns false when the key is absent, so widgets are refreshed only
                // after the flag has been stored as true.
                if (sharedPreferences.getBoolean("isRewardedEarnKey", false)) {
                    int widgetInitialValue = HomeWidgetManager.initialValue;
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the ad is dismissed.
                    WidgetUpdater.updateWidgets(fragment.requireContext());
                }
                return;
            default:
                Log.d("AppOpener", "Ad dismissed.");
                AppOpenManager appOpenManager = (AppOpenManager) this.target;
                // Drops the shown ad and clears isShowingAd, the flag onAdShowedFullScreenContent sets when the ad
                // appears. featureFlags may be null and is then skipped.
                appOpenManager.appOpenAd = null;
                appOpenManager.isShowingAd = false;
                FeatureFlags featureFlags = appOpenManager.featureFlags;
                if (featureFlags != null) {
                    featureFlags.showAds();
                }
                FullScreenDialog fullScreenDialog = appOpenManager.fullScreenDialog;
                // dismiss runs only when the cover is added. Either way the callback ends here.
                if (fullScreenDialog.isAdded()) {
                    fullScreenDialog.dismiss();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.callbackType) {
            case 0:
                Activity activity = (InterstitialScreen) this.target;
                int initialValue = InterstitialScreen.initialValue;
                activity.setResult(-1);
                activity.finish();
                return;
            case 1:
                DashboardViewFragment fragment = (DashboardViewFragment) this.target;
                // The failed-show path skips the reward flag check, so no widget refresh happens
                // here.
                DashboardViewFragment.dismissProgressDialog(fragment);
                Log.d(fragment.logTag, "onAdFailedToLoad: Failed on full screen");
                return;
            default:
                Log.e("AppOpener", "Failed to show App Open Ad: " + error.getMessage());
                AppOpenManager appOpenManager = (AppOpenManager) this.target;
                // Unlike a dismissal, a failed show keeps appOpenAd and does not notify featureFlags.
                appOpenManager.isShowingAd = false;
                FullScreenDialog fullScreenDialog = appOpenManager.fullScreenDialog;
                if (fullScreenDialog.isAdded()) {
                    fullScreenDialog.dismiss();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.callbackType) {
            // Only value 2 reacts here. The dismiss and failed-show callbacks treat every value other
            // than 0 and 1 as the app open manager, so those other values still reach their branches there.
            case 2:
                Log.d("AppOpener", "Ad is showing.");
                AppOpenManager appOpenManager = (AppOpenManager) this.target;
                // Set before featureFlags is checked, so the flag is raised even when featureFlags
                // is null.
                appOpenManager.isShowingAd = true;
                FeatureFlags featureFlags = appOpenManager.featureFlags;
                if (featureFlags != null) {
                    featureFlags.hideAds();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
