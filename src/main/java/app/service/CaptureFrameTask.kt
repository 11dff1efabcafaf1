package app.service

import app.image.CaptureTarget
import app.replay.wireframe.DrawFrame
import kotlin.jvm.internal.Lambda

/**
 * Draws a frame into the capture target (moved here from PlaybackTask's tag 5, so that PlaybackTask
 * builds without the session-recording capture classes).
 */
class CaptureFrameTask(val first: Any?, val second: Any?) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val captureTarget = first as CaptureTarget
        val frame = second as DrawFrame
        // Only OutOfMemoryError is swallowed. The branch returns Unit either way, and
        // other throwables propagate.
        try {
            captureTarget.drawFrame(frame)
        } catch (oom: OutOfMemoryError) {
            // Ignore OutOfMemory failures safely
        }
        return Unit
    }
}
