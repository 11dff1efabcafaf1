// Part of the Google Mobile Ads stand-in (the SDK is not served): the SDK's MediaContent implementation
// under its obfuscated name, as the app's inlined code reads it (a = media delegate, b = video controller).
package m6;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.internal.ads.zzbfz;

public final class y2_2 implements MediaContent {
    public final zzbfz a;
    public final VideoController b;

    public y2_2(zzbfz a, VideoController b) {
        this.a = a;
        this.b = b;
    }
}
