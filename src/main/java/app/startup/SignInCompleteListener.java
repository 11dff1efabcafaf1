package app.startup;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import firestore.LogOwner;

import com.google.firebase.auth.FirebaseUser;

import oa.o0_2;

import stepup.walkingapp.pedometer.steptracker.ui.activities.SplashScreen;

import kotlinx.coroutines.Dispatchers;

/**
 * Completion callback for a sign-in task. On success it launches SplashPremiumCheck and logs a value
 * from the current user. On failure it only logs a warning with the task's exception.
 */
public final class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final SplashScreen activity;
    public final LogOwner firestoreManager;

    public SignInCompleteListener(SplashScreen splashScreen, LogOwner firestoreManager) {
        this.activity = splashScreen;
        this.firestoreManager = firestoreManager;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        int defaultValue = SplashScreen.DEFAULT_VALUE;
        SplashScreen screen = this.activity;
        o0_2.n(screen, "this$0");
        LogOwner firestoreManager = this.firestoreManager;
        o0_2.n(firestoreManager, "$firestoreManager");
        o0_2.n(task, "task");
        boolean successful = task.isSuccessful();
        String logTag = screen.logTag;
        if (successful) {
            // The launched job is not kept, so onComplete returns without waiting for
            // SplashPremiumCheck.
            ra.c_2.b0(ra.c_2.b(Dispatchers.getIO()), null, new SplashPremiumCheck(firestoreManager, screen, null), 3);
            StringBuilder builder = new StringBuilder("Anonymous user registered: ");
            FirebaseAuth firebaseAuth = screen.firebaseAuth;
            // The coroutine is already launched by this point, so a null firebaseAuth throws only
            // after it has started.
            if (firebaseAuth == null) {
                o0_2.a0("firebaseAuth");
                throw null;
            }
            FirebaseUser currentUser = firebaseAuth.getCurrentUser();
            // With no current user the log shows "null" instead of throwing.
            Log.d(logTag, builder.append(currentUser != null ? currentUser.getUid() : null).toString());
            return;
        }
        Log.w(logTag, "sign-in failed", task.getException());
    }
}
