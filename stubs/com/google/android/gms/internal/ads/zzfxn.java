// Stand-in for Guava's CharMatcher as shaded into the Mobile Ads SDK (zzc = is(char)).
package com.google.android.gms.internal.ads;

public final class zzfxn {
    final char separator;

    private zzfxn(char separator) {
        this.separator = separator;
    }

    public static zzfxn zzc(char separator) {
        return new zzfxn(separator);
    }
}
