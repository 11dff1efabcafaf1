package listeners;

import android.util.Log;

import ads.base.AdLoadFailure;
import ads.rewarded.AdLoadListener;
import ads.rewarded.RewardedAdUnit;
import app.startup.AdEventHandler;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment;

public final class AdLoadCallback extends AdLoadListener {
  public final DashboardViewFragment fragment;

  public AdLoadCallback(DashboardViewFragment ctx) {
    this.fragment = ctx;
  }

  @Override
  public final void onAdFailedToLoad(AdLoadFailure adError) {
    DashboardViewFragment param = fragment;
    Log.d(param.logTag, adError.message);
    // The progress dialog is dismissed on failure and on success alike.
    DashboardViewFragment.dismissProgressDialog(param);
  }

  @Override
  public final void onAdLoaded(Object obj) {
    // The loaded object must be a RewardedAdUnit, otherwise ClassCastException.
    RewardedAdUnit ad = (RewardedAdUnit) obj;
    DashboardViewFragment param = fragment;
    Log.d(param.logTag, "Ad was loaded.");
    DashboardViewFragment.dismissProgressDialog(param);
    ad.show(param.requireActivity(), new DashboardCallbacks(param, 2));

    // The full-screen callback is attached after show() is called.
    ad.setFullScreenContentCallback(new AdEventHandler(param, 1));
  }

}
