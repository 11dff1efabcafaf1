/*
 * Failure listener for Play services tasks that logs the exception at error level under the
 * owner's tag. mode 0 logs it as a failure to fetch user data and any other mode as a failure to
 * log an activity.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import firestore.LogOwner;
import oa.o0_2;

public final class FailureLogger implements OnFailureListener {

    public final LogOwner owner;
    public final int mode;

    public FailureLogger(LogOwner bVar, int mode) {
        this.mode = mode;
        this.owner = bVar;
    }

    @Override
    public final void onFailure(Exception exc) {
        LogOwner owner = this.owner;
        switch (mode) {
            case 0:
                o0_2.n(owner, "this$0");
                o0_2.n(exc, "e");
                // owner.tag is cast to String, so the owner must hold a String there or the cast
                // throws.
                Log.e((String) owner.tag, "Error fetching user data", exc);
                return;
            default:
                o0_2.n(owner, "this$0");
                o0_2.n(exc, "e");
                Log.e((String) owner.tag, "Error logging activity", exc);
                return;
        }
    }
}
