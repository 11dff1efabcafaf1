// Stand-in for Google Mobile Ads' signal generator: its settings fields and request logger lookup.
package w6;

import android.content.Context;
import android.util.Log;
import com.google.android.gms.internal.ads.zzbek;
import com.google.android.gms.internal.ads.zzbzp;
import com.google.android.gms.internal.ads.zzflp;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import t9.b_2;

/**
 * Holds signal-generator settings and counters. U ignores both of its arguments and returns a new
 * RequestLogger only while the zzbek.zze flag reads true, and null otherwise.
 */
public class i_2 {
    public final Context b;
    public final zzbzp I;
    public final AtomicBoolean Q = new AtomicBoolean(false);
    public final AtomicInteger H = new AtomicInteger(0);
    public boolean D;
    public boolean E;
    public String F = "user_agent";
    public String G = "request_counter";
    public String J;

    public i_2(Context context, zzbzp versionInfo) {
        this.b = context;
        this.I = versionInfo;
    }

    /** The request logger, while ad-request logging is on. */
    public static RequestLogger U(b_2 params, zzbzp versionInfo) {
        return (Boolean) zzbek.zze.zze() ? new RequestLogger() : null;
    }

    public static class RequestLogger {
        private zzflp entry;

        public void zza(zzflp entry) {
            this.entry = entry;
        }

        public void zzh() {
            if (entry != null) Log.d("Ads", "signals: " + entry.success + " " + entry.message, entry.error);
        }
    }
}
