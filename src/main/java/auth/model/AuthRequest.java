package auth.model;

import com.google.android.gms.common.internal.Preconditions;
import z2.j0_2;

public final class AuthRequest extends j0_2 {
    /**
     * Neither constructor keeps its arguments; each is only passed to Preconditions.
     */
    public AuthRequest(String value, da.q_2 callback) {
        Preconditions.checkNotEmpty(value);
        Preconditions.checkNotNull(callback);
    }

    public AuthRequest(String value, String otherValue) {
        Preconditions.checkNotEmpty(value);
        Preconditions.checkNotEmpty(otherValue);
    }

}
