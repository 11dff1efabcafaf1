package auth.model;

import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.firebase_auth_api.zzzh;

import auth.model.m_2;

import java.util.HashMap;
import java.util.Map;

public abstract class GetTokenResultFactory {
    public static final Logger logger = new Logger("GetTokenResultFactory");

    /**
     * Never throws zzzh; a token that cannot be parsed still returns a GetTokenResult with the raw token
     * and empty claims.
     */
    public static com.google.firebase.auth.GetTokenResult parseToken(String token) {
        Map map;
        try {
            map = m_2.b(token);
        } catch (zzzh e) {
            Object[] args = new Object[0];
            // Fall back to empty claims when the token cannot be parsed
            logger.e("Error parsing token claims", e, args);
            map = new HashMap();
        }
        return new com.google.firebase.auth.GetTokenResult(token, map);
    }
}
