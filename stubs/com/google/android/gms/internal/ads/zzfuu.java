// Stand-in for the Mobile Ads SDK's offline upload store: this stand-in keeps nothing, so clearing has nothing to do.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.IOException;

public final class zzfuu {
    public static zzfuu zzj(Context context) {
        return new zzfuu();
    }

    public void zzk() throws IOException {
    }

    public void zzl() throws IOException {
    }
}
