// Stand-in for Google Mobile Ads' NativeAdView (the SDK is not served): the frame that holds a native
// ad's asset views and the ad they show.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private AdChoicesView adChoicesView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) { super(context); }

    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setHeadlineView(View view) { headlineView = view; }

    public void setBodyView(View view) { bodyView = view; }

    public void setCallToActionView(View view) { callToActionView = view; }

    public void setIconView(View view) { iconView = view; }

    public void setAdChoicesView(AdChoicesView view) { adChoicesView = view; }

    public void setNativeAd(NativeAd ad) { nativeAd = ad; }

    public NativeAd getNativeAd() { return nativeAd; }
}
