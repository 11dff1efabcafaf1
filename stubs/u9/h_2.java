// Stand-in for Firebase's FirebaseApp lookup under its R8 name u9.h_2 (e = getInstance(name)); hands on to the served FirebaseApp.
package u9;

import com.google.firebase.FirebaseApp;

public final class h_2 {
    private h_2() {
    }

    public static FirebaseApp e(String name) {
        return FirebaseApp.getInstance(name);
    }
}
