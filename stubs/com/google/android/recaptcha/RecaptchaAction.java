// Stand-in for reCAPTCHA Enterprise's RecaptchaAction (an action name).
package com.google.android.recaptcha;

public final class RecaptchaAction {
    private final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return action;
    }
}
