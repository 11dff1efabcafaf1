// Stand-in for Firebase Auth's merged Continuation under an R8 name: hands a reCAPTCHA token (the
// previous task's result, or null when it failed) to the owner's callWithToken.
package continuation;

import app.util.AppUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TokenContinuation implements Continuation<Object, Task<Object>> {
    private final AppUtils owner;
    private final int kind;

    public TokenContinuation(AppUtils owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        String token = task.isSuccessful() ? (String) task.getResult() : null;
        return owner.callWithToken(token);
    }
}
