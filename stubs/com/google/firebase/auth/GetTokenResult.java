// Stand-in for Firebase Auth's GetTokenResult (R8 name da.m_2): a token and its claims.
package com.google.firebase.auth;

import java.util.Map;

public class GetTokenResult {
    private final String token;
    private final Map<String, Object> claims;

    public GetTokenResult(String token, Map<String, Object> claims) {
        this.token = token;
        this.claims = claims;
    }
}
