// Stand-in for Firebase Auth's reCAPTCHA retry step under an R8 name: a failed call is retried once with a
// freshly fetched token.
package app.workprogress;

import androidx.appcompat.widget.x_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

import continuation.TokenContinuation;

public final class RecaptchaTask implements Continuation<Object, Task<Object>> {
    private final String identifier;
    private final x_2 helper;
    private final RecaptchaAction action;
    private final TokenContinuation retry;

    public RecaptchaTask(String identifier, x_2 helper, RecaptchaAction action, TokenContinuation retry) {
        this.identifier = identifier;
        this.helper = helper;
        this.action = action;
        this.retry = retry;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        if (task.isSuccessful()) {
            return task;
        }
        return helper.e(identifier, true, action).continueWithTask(retry);
    }
}
