// Stand-in for Google Mobile Ads' internal ad-request logging switch (off unless a test turns it on).
package com.google.android.gms.internal.ads;

public final class zzbek {
    public static final Switch zze = new Switch();

    private zzbek() {}

    public static final class Switch {
        public volatile boolean enabled;

        public Object zze() {
            return enabled;
        }
    }
}
