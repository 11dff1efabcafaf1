// Stand-in for Google Mobile Ads' VideoController (the SDK is not served): holds the video state and
// the lifecycle callbacks a native ad's media is given.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.zzdq;

public final class VideoController {
    private zzdq video;
    private VideoLifecycleCallbacks callbacks;

    // the inlined getVideoController hands the media's video state over through this setter
    public void b(zzdq video) {
        this.video = video;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
