// Stand-in for Google Mobile Ads' NativeAd (the SDK is not served): a placeholder ad's text assets, no
// icon or images, and media without video.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final MediaContent mediaContent;
    private boolean destroyed;

    /**
     * The SDK's NativeAd is abstract and made only by its loader; this public constructor exists
     * only here.
     */
    public NativeAd(String headline, String body, String callToAction, MediaContent mediaContent) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.mediaContent = mediaContent;
    }

    public String getHeadline() { return headline; }

    public String getBody() { return body; }

    public String getCallToAction() { return callToAction; }

    public Image getIcon() { return null; }

    public List<Image> getImages() { return new ArrayList<>(); }

    public MediaContent getMediaContent() { return mediaContent; }

    public void destroy() { destroyed = true; }

    public boolean isDestroyed() { return destroyed; }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
