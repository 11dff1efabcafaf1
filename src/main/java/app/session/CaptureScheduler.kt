package app.session

import android.os.Handler
import android.os.Looper
import app.buffer.FrameBuffer
import app.capture.CaptureState
import app.image.ScreenshotConstructorThread

/**
 * Times a screenshot run. scheduleNext arms a timeout once a frame waits behind a running capture
 * (or the screen has no windows); if no new capture stops it first, the run's frames are dropped so
 * the next flush starts over. The worker thread that captures is started on first use.
 */
class CaptureScheduler(private val buffer: FrameBuffer) {
    val worker by lazy { ScreenshotConstructorThread() }

    private val handler = Handler(Looper.getMainLooper())

    private val timeout = Runnable {
        CaptureState.status.capturing = false
        buffer.firstFrame = null
        buffer.captureFrame = null
        buffer.queuedFrame = null
    }

    fun stop() {
        handler.removeCallbacks(timeout)
    }

    fun scheduleNext() {
        handler.removeCallbacks(timeout)
        handler.postDelayed(timeout, TIMEOUT_MS)
    }

    companion object {
        const val TIMEOUT_MS = 3000L
    }
}
