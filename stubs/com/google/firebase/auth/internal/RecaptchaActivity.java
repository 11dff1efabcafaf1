// Stand-in for Firebase Auth's activity that opens the reCAPTCHA page (a plain host activity).
package com.google.firebase.auth.internal;

import androidx.fragment.app.FragmentActivity;

public class RecaptchaActivity extends FragmentActivity {
}
