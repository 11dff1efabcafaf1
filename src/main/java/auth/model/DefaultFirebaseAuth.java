/*
 * FirebaseAuth subclass whose protected constructor passes null for all seven superclass
 * arguments.
 */
package auth.model;

import com.google.firebase.auth.FirebaseAuth;

public final class DefaultFirebaseAuth extends FirebaseAuth {

    protected DefaultFirebaseAuth() {
        super(null, null, null, null, null, null, null);
    }
}
