// Stand-in for Firebase Auth's activity that opens an identity provider's sign-in page (a plain host activity).
package com.google.firebase.auth.internal;

import androidx.fragment.app.FragmentActivity;

public class GenericIdpActivity extends FragmentActivity {
}
