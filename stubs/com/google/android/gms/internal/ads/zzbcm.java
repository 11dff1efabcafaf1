// Stand-in for a Google Mobile Ads internal flag: a named setting with its default value.
package com.google.android.gms.internal.ads;

public class zzbcm {
    public final Object defaultValue;

    public zzbcm(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
