/*
 * Runs one of two captured actions on its single argument, chosen by caseId. Case 0 sets a boolean
 * flag and pushes a navigation destination with its bundle onto the controller's back stack, using
 * the received entry. Any other caseId takes the argument as a Firestore snapshot: it updates an
 * existing document or creates one, then adds the payload map to that document's activityLogs
 * subcollection. The four fields have a different type in each branch, so the casts only hold when
 * the creator supplied matching values.
 */
package app.navigation

import android.util.Log
import app.ads2.FailureLogger
import app.model.ActivityEntry
import app.steps.util.MultiActionCallback
import firestore.LogOwner
import app.util.ListenerAdapter
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import kotlin.jvm.internal.Ref
import java.util.Date

// caseId selects which of the captured callbacks this instance runs.
class GraphDataHandler(
    val receiver: Any?,
    val extraRef: Any?,
    val payload: Any?,
    val extraPayload: Any?,
    val caseId: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (caseId) {
            0 -> {
                val entry = arg as NavBackStackEntry
                (receiver as Ref.BooleanRef).element = true
                (extraRef as NavController).addToBackStack(
                    payload as NavDestination,
                    extraPayload as android.os.Bundle,
                    entry,
                    emptyList()
                )
            }
            // Case 1, capturing a TextureView for the session recording, is now TextureCaptureCallback.
            else -> {
                // Bumps the counters of an existing document or creates it, then appends an activity log entry.
                val snapshot = arg as DocumentSnapshot
                val documentRef = receiver as DocumentReference
                // Firestore's update fails on a missing document, so existence decides between
                // update and a full set.
                if (snapshot.exists()) {
                    documentRef.update(
                        "openCount", FieldValue.increment(1L),
                        "lastOpened", FieldValue.serverTimestamp()
                    )
                } else {
                    val activityName = extraRef as String
                    // A new document gets a client-side Date, while updates use the server
                    // timestamp.
                    documentRef.set(ActivityEntry(activityName, Timestamp(Date())))
                }
                val collectionRef = documentRef.collection("activityLogs")
                val model = payload as java.util.HashMap<String, Any>
                // The log entry is added after either branch, without waiting for the update or
                // set to finish.
                collectionRef.add(model)
                    .addOnSuccessListener(
                        ListenerAdapter(
                            5,
                            MultiActionCallback(extraPayload as LogOwner, 23)
                        )
                    ).addOnFailureListener(FailureLogger(extraPayload as LogOwner, 1))
            }
        }
    }
}
