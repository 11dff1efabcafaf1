// Stand-in for an R8-merged Play services OnFailureListener (t5.r_2); kind 16, a TokenRefreshTask's, logs the failed refresh.
package t5;

import com.google.android.gms.tasks.OnFailureListener;

import auth.model.TokenRefreshTask;

public final class r_2 implements OnFailureListener {
    private final Object owner;
    private final int kind;

    public r_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        auth.model.h_2.f.e("Token refresh failed for " + ((TokenRefreshTask) owner).appName, e);
    }
}
