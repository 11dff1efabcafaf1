// Part of the Firebase Analytics stand-in (the service is not served): the ktx `Firebase.analytics`
// accessor's holder under its obfuscated name, a = the cached instance, b = its lock.
package aa;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class a_2 {
    private a_2() {}

    public static volatile FirebaseAnalytics a;
    public static final Object b = new Object();
}
