package app.buffer

import app.replay.wireframe.DrawFrame
import app.session.CaptureScheduler
import threading.ThreadGuard

/**
 * The frames of a screenshot run: the first frame, the frame being captured and the one queued
 * behind it. The view cache of the per-frame scan owns it.
 */
class FrameBuffer {
    @JvmField
    var firstFrame: DrawFrame? = null

    @JvmField
    var captureFrame: DrawFrame? = null

    @JvmField
    var queuedFrame: DrawFrame? = null

    @JvmField
    val scheduler: Any = CaptureScheduler(this)

    /** The paint the run's captures draw with; reset when the run ends. */
    @JvmField
    val threadGuard: Any = ThreadGuard()
}
