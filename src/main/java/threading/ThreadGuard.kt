package threading

import android.graphics.Paint

/**
 * The paint a capture draws snapshots with, shared by the capture tasks; reset() clears it for the
 * next frame.
 */
class ThreadGuard {
    @JvmField
    val paint = Paint()

    fun reset() {
        paint.reset()
    }
}
