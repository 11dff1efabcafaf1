// Stand-in for Google Mobile Ads' internal flag list; each flag holds its default.
package com.google.android.gms.internal.ads;

public final class zzbcv {
    /** Report signal failures through the first exception reporter. */
    public static final zzbcm zzhp = new zzbcm(Boolean.FALSE);
    /** Query-info (signal) generation enabled. */
    public static final zzbcm zzhk = new zzbcm(Boolean.TRUE);
    /** Delete the offline upload database in id-less mode. */
    public static final zzbcm zzfX = new zzbcm(Boolean.FALSE);
    /** Also clear the second offline ping store in id-less mode. */
    public static final zzbcm zzda = new zzbcm(Boolean.FALSE);
    /** Also clear the third offline ping store in id-less mode. */
    public static final zzbcm zzdb = new zzbcm(Boolean.FALSE);

    private zzbcv() {}
}
