// Stand-in for a Google Analytics for Firebase (measurement) flag under its obfuscated name: its default (zzan).
package com.google.android.gms.internal.measurement;

public final class zzng {
    private zzng() {
    }

    /** The flag's default value. */
    public static Long zzan() {
        return 0L;
    }
}
