// Stand-in for the Mobile Ads SDK's internal logger (error / warning), writing to the Android log.
package common;

import android.util.Log;

public final class AdsLog {
    private static final String TAG = "Ads";

    private AdsLog() {
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
