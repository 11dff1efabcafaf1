// Stand-in for Google Mobile Ads' internal service holder (B): g = exception reporter, c = utilities.
package l6;

import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;

public final class m_2 {
    public static final m_2 B = new m_2();
    public final Reporter g = new Reporter();
    public final Utils c = new Utils();

    public static final class Reporter {
        public void zzv(Throwable t, String where) {
            Log.e("Ads", where, t);
        }

        public void zzw(Throwable t, String where) {
            Log.w("Ads", where, t);
        }
    }

    public static final class Utils {
        /** The user agent of the device's web view. */
        public String w(Context context, String afmaVersion) {
            return WebSettings.getDefaultUserAgent(context);
        }
    }
}
