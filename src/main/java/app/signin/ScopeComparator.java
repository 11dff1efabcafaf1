package app.signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Orders Google Sign-In scopes by their scope value.
 */
public final class ScopeComparator implements Comparator<Scope> {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    @Override
    public final int compare(Scope scope1, Scope scope2) {
        // Reading CREATOR makes sure GoogleSignInAccount is initialized
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        // Ordering comes only from the scope URIs' compareTo, so a null URI on either scope throws
        // NullPointerException.
        return scope1.getScopeUri().compareTo(scope2.getScopeUri());
    }
}
