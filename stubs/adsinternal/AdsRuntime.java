// Stand-in for the Mobile Ads SDK's runtime singleton: only its error reporter (zzw = report), which logs.
package adsinternal;

import android.util.Log;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void zzw(Throwable error, String where) {
            Log.e("Ads", where, error);
        }
    }
}
