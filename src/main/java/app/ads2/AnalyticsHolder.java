/*
 * Builds one shared FirebaseAnalytics instance when this class is first loaded and publishes it as
 * a final static field. The instance is created from the default FirebaseApp's application context
 * only if the shared static slot it reads is still unset, so every holder of that slot gets the
 * same object.
 */
package app.ads2;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;

import oa.o0_2;

public abstract class AnalyticsHolder {

    public static final FirebaseAnalytics analytics;

    static {
        FirebaseAnalytics cached = aa.a_2.a;
        // double-checked lazy creation of the shared analytics instance
        if (aa.a_2.a == null) {
            synchronized (aa.a_2.b) {
                if (aa.a_2.a == null) {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    aa.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                }
            }
        }
        // The slot is read again after the locked block, so whatever value creation left there is
        // what gets published.
        FirebaseAnalytics instance = aa.a_2.a;
        o0_2.k(instance);
        analytics = instance;
    }

}
