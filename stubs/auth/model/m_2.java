// Stand-in for Firebase Auth's internal token-claims reader (R8 name auth.model.m_2): decodes the payload
// part of a JSON Web Token into a map of its claims.
package auth.model;

import android.util.Base64;

import com.google.android.gms.internal.firebase_auth_api.zzzh;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class m_2 {
    private m_2() {
    }

    /** The claims of a "header.payload.signature" token; zzzh when the token can't be read. */
    public static Map<String, Object> b(String token) throws zzzh {
        try {
            String[] parts = token.split("\\.", -1);
            if (parts.length < 2) {
                throw new IllegalArgumentException("not a token: " + parts.length + " part(s)");
            }
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject json = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            Map<String, Object> claims = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                claims.put(key, json.get(key));
            }
            return claims;
        } catch (IllegalArgumentException | JSONException | NullPointerException e) {
            throw new zzzh("Unable to parse token", e);
        }
    }

    /** The claims of a token, or an empty map when it can't be read. */
    public static Map<String, Object> d(String token) {
        try {
            return b(token);
        } catch (zzzh e) {
            return new HashMap<>();
        }
    }
}
