// Stand-in for a Google Analytics for Firebase (measurement) flag under its obfuscated name: its default (zzc).
package com.google.android.gms.internal.measurement;

public final class zzow {
    private zzow() {
    }

    /** The flag's default value. */
    public static Boolean zzc() {
        return Boolean.FALSE;
    }
}
