// Stand-in for the Mobile Ads SDK's offline ping store: this stand-in keeps nothing, so clearing has nothing to do.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.IOException;

public final class zzfuv {
    public static zzfuv zzi(Context context) {
        return new zzfuv();
    }

    public void zzj() throws IOException {
    }

    public void zzk() throws IOException {
    }

    public void zzl() throws IOException {
    }
}
