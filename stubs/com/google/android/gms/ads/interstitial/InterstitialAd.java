// Stand-in for Google Mobile Ads' InterstitialAd (the SDK is not served): a load reaches no network and
// completes on the main thread with a placeholder ad; show puts up a plain placeholder screen.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.FullScreenPlaceholder;

public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public String getAdUnitId() { return adUnitId; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenPlaceholder.show(activity, () -> callback, null);
    }
}
