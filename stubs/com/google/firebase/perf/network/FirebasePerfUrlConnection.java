// Stand-in for Firebase Performance's FirebasePerfUrlConnection (not served): no network tracing here,
// so instrument hands back the connection as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(Object connection) {
        return connection;
    }
}
