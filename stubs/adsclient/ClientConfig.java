// Stand-in for the Mobile Ads SDK's client configuration: its flags read each flag's default.
package adsclient;

import com.google.android.gms.internal.ads.zzbcm;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object zza(zzbcm flag) {
            return flag.defaultValue;
        }
    }
}
