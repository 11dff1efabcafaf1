// Stand-in for Google Mobile Ads' AdSize (the SDK is not served): a banner's width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // an anchored banner keeps the standard 50 dp height at any width
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
