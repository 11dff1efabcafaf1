// Stand-in for Google Mobile Ads' client singleton (d); c reads flags, each at its default.
package m6;

import com.google.android.gms.internal.ads.zzbcm;

public final class t_2 {
    public static final t_2 d = new t_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object zza(zzbcm flag) {
            return flag.defaultValue;
        }
    }
}
