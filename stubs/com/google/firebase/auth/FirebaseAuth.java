// Stand-in for Firebase Authentication's FirebaseAuth: one in-process auth whose anonymous sign-in
// creates a user with a fresh uid (no server, nothing kept across runs).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;
    /** The reCAPTCHA helper; none without reCAPTCHA, so calls go without a token. */
    public androidx.appcompat.widget.x_2 j;

    protected FirebaseAuth() {
    }

    /** The SDK's constructor (app, providers, executors); this in-process stand-in uses none of them. */
    protected FirebaseAuth(Object app, Object appCheckProvider, Object heartbeatProvider, Object executor,
                           Object lightExecutor, Object blockingExecutor, Object uiExecutor) {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The one in-process auth serves every app. */
    public static FirebaseAuth getInstance(com.google.firebase.FirebaseApp app) {
        return getInstance();
    }

    /** A fresh token for the signed-in user (nothing is checked against a server); fails with no user. */
    public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        if (currentUser == null) {
            return Tasks.forException(new IllegalStateException("No user is signed in"));
        }
        return Tasks.forResult(new GetTokenResult(UUID.randomUUID().toString(), java.util.Collections.emptyMap()));
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in as an anonymous user; an existing user stays signed in. */
    public Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), true);
        }
        FirebaseUser user = currentUser;
        return Tasks.forResult(() -> user);
    }
}
