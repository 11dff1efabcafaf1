package app.lifecycle

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
object ThreadUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(action: Runnable) {
        mainHandler.post(action)
    }

    /** Runs at once when already on the main thread, else posts. */
    @JvmStatic
    fun runOnMain(action: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
    }
}
