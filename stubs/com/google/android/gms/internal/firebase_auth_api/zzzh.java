// Stand-in for Firebase Auth's internal token-parsing exception (zzzh): thrown when a token can't be read.
package com.google.android.gms.internal.firebase_auth_api;

public class zzzh extends Exception {
    public zzzh(String message, Throwable cause) {
        super(message, cause);
    }
}
