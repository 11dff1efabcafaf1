package flow

import android.util.Log

/**
 * Firestore-style logger: level 1 is debug, anything else a warning.
 */
object FlowOps {
    @JvmStatic
    fun log(level: Int, tag: String, format: String, vararg args: Any?) {
        val message = String.format(format, *args)
        if (level == 1) Log.d(tag, message) else Log.w(tag, message)
    }
}
