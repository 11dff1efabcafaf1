package app.model

import com.google.firebase.Timestamp

/** A user-activity document: the activity's name and when it was first logged. */
data class ActivityEntry(val activityName: String, val timestamp: Timestamp)
