/*
 * Runnable that finds the FirebaseAuth for the FirebaseApp named appName, forces an access token
 * refresh when a user is signed in, and attaches a failure listener built from this task. Progress
 * is logged through h_2's static logger f.
 */
package auth.model;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import auth.model.h_2;

public final class TokenRefreshTask implements Runnable {
    public final h_2 owner;
    public final String appName;

    public TokenRefreshTask(h_2 owner, String appName) {
        this.owner = owner;
        Preconditions.checkNotEmpty(appName);
        this.appName = appName;
    }

    @Override
    public final void run() {
        // FirebaseApp.getInstance throws IllegalStateException when no app has that name.
        FirebaseAuth instance = FirebaseAuth.getInstance(FirebaseApp.getInstance(this.appName));
        // Does nothing when there is no current user; the refresh starts only when one is signed in.
        if (instance.getCurrentUser() != null) {
            // true forces a fresh token fetch instead of returning a cached one.
            Task task = instance.getAccessToken(true);
            h_2.f.e("Token refreshing started");
            task.addOnFailureListener(new t5.r_2(this, 16));
        }
    }
}
