// Stand-in for Firebase Auth's token refresher under its R8 name auth.model.h_2: the logger its tasks write to (f).
package auth.model;

import com.google.android.gms.common.logging.Logger;

public final class h_2 {
    public static final Logger f = new Logger("TokenRefresher", "FirebaseAuth:");
}
