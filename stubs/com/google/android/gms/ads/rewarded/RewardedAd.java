// Stand-in for Google Mobile Ads' RewardedAd (the SDK is not served): a load reaches no network and
// completes on the main thread with a placeholder ad; closing its placeholder screen earns the reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.FullScreenPlaceholder;

public class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public String getAdUnitId() { return adUnitId; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenPlaceholder.show(activity, () -> callback, () -> rewardListener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}
