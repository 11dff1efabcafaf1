// Stand-in for Firebase Authentication's AuthResult: the result of a sign-in, holding its user.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
