// Stand-in for Google Mobile Ads' internal flag list; each flag holds its default.
package com.google.android.gms.internal.ads;

public final class zzbcv {
    /** Report signal failures through the first exception reporter. */
    public static final zzbcm zzhp = new zzbcm(Boolean.FALSE);
    /** Query-info (signal) generation enabled. */
    public static final zzbcm zzhk = new zzbcm(Boolean.TRUE);

    private zzbcv() {}
}
