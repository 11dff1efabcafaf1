package app.capture

import android.content.Context
import android.graphics.Rect
import app.buffer.FrameBuffer
import app.image.CaptureTarget
import app.replay.wireframe.DrawFrame
import app.stats.ScanStats
import app.ui.snapshot.ViewCache

/**
 * The recorder's state, read by the per-frame scan (FrameScanner): the capture mode, the app
 * context, the scan's view cache and where finished frames go. The recording start sets mode,
 * context and frameSink.
 */
object CaptureState {
    @JvmField
    var mode = CaptureMode.NONE

    @JvmField
    var context: Context? = null

    @JvmField
    val layoutTracker = ViewCache(FrameBuffer())

    @JvmField
    val status = Status()

    lateinit var frameSink: FrameSink

    @JvmField
    val listeners = LinkedHashSet<WireframeListener>()

    /** Created on first use, since its worker thread is only needed for screenshots. */
    val screenshotCapturer by lazy { CaptureTarget(layoutTracker.owner) }

    @JvmField
    var maskProvider: MaskProvider? = null

    class Status {
        /** True while a screenshot run holds frames. */
        @Volatile
        @JvmField
        var capturing = false
    }

    /** Receives each frame the scan produces; pending is true while a screenshot run waits on it. */
    fun interface FrameSink {
        fun submit(frame: DrawFrame, pending: Boolean)
    }

    /** Hears of each frame whose windows changed. */
    fun interface WireframeListener {
        fun onNewWireframe(frame: DrawFrame, stats: ScanStats)
    }

    /** Gives the screen areas a screenshot must mask. */
    fun interface MaskProvider {
        fun onScreenMasksRequested(): List<Rect>?
    }
}
