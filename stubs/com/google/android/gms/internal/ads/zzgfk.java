// Stand-in for Google Mobile Ads' internal future callback (onFailure = zza, onSuccess = zzb).
package com.google.android.gms.internal.ads;

public interface zzgfk<V> {
    void zza(Throwable t);

    void zzb(V result);
}
