package firestore

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

/**
 * The app's Firestore manager: reads the signed-in user's document, users/<uid>.
 */
class LogOwner {
    @JvmField
    val tag: String = "FirestoreManager"

    /** Fetches the current user's document; without a signed-in user there is nothing to fetch. */
    fun syncUserData() {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        FirebaseFirestore.getInstance().collection("users").document(uid).get()
            .addOnSuccessListener { document ->
                Log.d(tag, "User data fetched: " + (if (document.exists()) "found" else "new user"))
            }
            .addOnFailureListener { e -> Log.e(tag, "Error fetching user data", e) }
    }
}
