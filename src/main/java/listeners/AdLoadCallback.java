/*
 * Handles a rewarded ad load for the dashboard fragment. On failure it logs the error message and
 * closes the progress dialog. On success it closes the dialog, shows the ad over the fragment's
 * activity with a DashboardCallbacks reward handler, then sets an AdEventHandler as the
 * full-screen callback.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.startup.AdEventHandler;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment;

public final class AdLoadCallback extends RewardedAdLoadCallback {
  public final DashboardViewFragment fragment;

  public AdLoadCallback(DashboardViewFragment ctx) {
    this.fragment = ctx;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError adError) {
    DashboardViewFragment param = fragment;
    Log.d(param.logTag, adError.getMessage());
    // The dialog is dismissed on both outcomes, so it never stays open once loading ends.
    DashboardViewFragment.dismissProgressDialog(param);
  }

  @Override
  public final void onAdLoaded(RewardedAd ad) {
    DashboardViewFragment param = fragment;
    Log.d(param.logTag, "Ad was loaded.");
    DashboardViewFragment.dismissProgressDialog(param);
    ad.show(param.requireActivity(), new DashboardCallbacks(param, 2));

    ad.setFullScreenContentCallback(new AdEventHandler(param, 1));
  }

}
