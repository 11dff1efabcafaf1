// Stand-in for Firebase Auth's reCAPTCHA fallback step under an R8 name: a call made without a token that
// fails is retried with a token when the auth has a reCAPTCHA helper.
package fallback;

import androidx.appcompat.widget.x_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import continuation.TokenContinuation;

public final class RecaptchaFallback implements Continuation<Object, Task<Object>> {
    private final RecaptchaAction action;
    private final FirebaseAuth auth;
    private final String identifier;
    private final TokenContinuation retry;

    public RecaptchaFallback(RecaptchaAction action, FirebaseAuth auth, String identifier, TokenContinuation retry) {
        this.action = action;
        this.auth = auth;
        this.identifier = identifier;
        this.retry = retry;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        x_2 helper;
        synchronized (auth) {
            helper = auth.j;
        }
        if (task.isSuccessful() || helper == null) {
            return task;
        }
        return helper.e(identifier, false, action).continueWithTask(retry);
    }
}
