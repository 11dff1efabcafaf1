// Stand-in for the Mobile Ads SDK's per-context exception reporter (zza = for a context, zzh = report): logs.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class zzbup {
    private static final zzbup INSTANCE = new zzbup();

    public static zzbup zza(Context context) {
        return INSTANCE;
    }

    public void zzh(Throwable error, String where) {
        Log.e("Ads", where, error);
    }
}
