package app.interaction

import android.graphics.Rect

/** Description of the view an interaction hit: its activity, global rect, label and class. */
class InteractionCallback(val activityName: String, val rect: Rect, val label: String, val className: String)
