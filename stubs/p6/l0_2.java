// Stand-in for Google Mobile Ads' client log helper.
package p6;

import android.util.Log;

public final class l0_2 {
    private l0_2() {}

    public static void a(String msg) { Log.d("Ads", msg); }

    public static void g(String msg) { Log.i("Ads", msg); }

    public static void j(String msg) { Log.w("Ads", msg); }

    public static void h(String msg, Throwable t) { Log.e("Ads", msg, t); }
}
