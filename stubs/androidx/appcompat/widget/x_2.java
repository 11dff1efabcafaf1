// Stand-in for Firebase Auth's reCAPTCHA helper under its R8 name androidx.appcompat.widget.x_2 (a = lock,
// c = the project's reCAPTCHA configuration, e = get a reCAPTCHA token). reCAPTCHA isn't served, so a token
// request fails.
package androidx.appcompat.widget;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;

public final class x_2 {
    public final Object a = new Object();
    public Object c;

    public Task<Object> e(String identifier, boolean forceRefresh, RecaptchaAction action) {
        return Tasks.forException(new IllegalStateException("reCAPTCHA is not available for " + action));
    }
}
