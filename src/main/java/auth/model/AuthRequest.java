package auth.model;

import u9.b_2;
import z2.j0_2;

public final class AuthRequest extends j0_2 {
    /**
     * Neither constructor keeps its arguments; each is only passed to b_2.
     */
    public AuthRequest(String value, da.q_2 callback) {
        b_2.g(value);
        b_2.k(callback);
    }

    public AuthRequest(String value, String otherValue) {
        b_2.g(value);
        b_2.g(otherValue);
    }

}
