// Stand-in for Guava's Splitter as shaded into the Mobile Ads SDK (zzb = on(matcher), zze = splitToList).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class zzfym {
    private final char separator;

    private zzfym(char separator) {
        this.separator = separator;
    }

    public static zzfym zzb(zzfxn matcher) {
        return new zzfym(matcher.separator);
    }

    /** Every part between separators, empty ones included ("a//b" gives a, "", b). */
    public List<String> zze(CharSequence text) {
        List<String> parts = new ArrayList<>();
        String s = text.toString();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == separator) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts;
    }
}
