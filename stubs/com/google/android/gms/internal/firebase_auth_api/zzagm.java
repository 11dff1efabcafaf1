// Stand-in for Firebase Auth's reCAPTCHA configuration: the providers that enforce reCAPTCHA (zzc = enabled for).
package com.google.android.gms.internal.firebase_auth_api;

import java.util.HashSet;
import java.util.Set;

public final class zzagm {
    private final Set<String> providers;

    public zzagm(Set<String> providers) {
        this.providers = new HashSet<>(providers);
    }

    public boolean zzc(String provider) {
        return providers.contains(provider);
    }
}
