// Stand-in for Google Mobile Ads' version info of the SDK making a request.
package com.google.android.gms.internal.ads;

public class zzbzp {
    public final String a;

    public zzbzp(String afmaVersion) {
        this.a = afmaVersion;
    }
}
