// Stand-in for Firebase Auth's web-flow failure path (zzb): the page can't be opened, so the flow's
// activity ends.
package com.google.android.gms.internal.firebase_auth_api;

import android.app.Activity;
import android.util.Log;

public final class zzadk {
    private zzadk() {
    }

    public static void zzb(Activity activity, String appId) {
        Log.e("FirebaseAuth", "Web sign-in flow of " + appId + " can't be opened; ending " + activity.getClass().getSimpleName());
        activity.finish();
    }
}
