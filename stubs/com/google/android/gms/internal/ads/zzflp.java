// Stand-in for Google Mobile Ads' request log entry: zzc = message, zzh = error, zzg = success.
package com.google.android.gms.internal.ads;

public class zzflp {
    public String message;
    public Throwable error;
    public boolean success;

    public void zzc(String message) {
        this.message = message;
    }

    public void zzh(Throwable error) {
        this.error = error;
    }

    public void zzg(boolean success) {
        this.success = success;
    }
}
