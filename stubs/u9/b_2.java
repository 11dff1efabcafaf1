// Stand-in for Play services' Preconditions under its R8 name u9.b_2 (g = checkNotEmpty, k = checkNotNull).
package u9;

import com.google.android.gms.common.internal.Preconditions;

public final class b_2 {
    private b_2() {
    }

    public static String g(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static <T> T k(T value) {
        return Preconditions.checkNotNull(value);
    }
}
