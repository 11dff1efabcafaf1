// Part of the Google Mobile Ads stand-in (the SDK is not served): the SDK's client log utility under its
// obfuscated name; h logs an error.
package p6;

import android.util.Log;

public final class l0_2 {
    private l0_2() {}

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void g(String message) {
        Log.i("Ads", message);
    }

    public static void j(String message) {
        Log.w("Ads", message);
    }
}
