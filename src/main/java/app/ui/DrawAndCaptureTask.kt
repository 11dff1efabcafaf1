/*
 * Runs one of four actions chosen by kind, and target, view and extra mean something different in
 * each. Kind 0 passes a ViewGroup and extra to f.e of an androidx.fragment.app.i_2, kind 1 builds
 * the failure message for a file write, kind 2 paints a view onto a canvas, and any other kind
 * ends a screenshot capture and notifies listeners.
 */
package app.ui

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import app.image.CaptureTarget
import app.buffer.FrameBuffer
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import media.Screenshot
import screenshots.ScreenshotListener
import screenshots.ScreenshotRegistry
import stats.ScreenshotStats
import threading.ThreadGuard

class DrawAndCaptureTask(@JvmField val target: Any?, @JvmField val view: Any?, @JvmField val extra: Any?, @JvmField val kind: Int) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as androidx.fragment.app.i_2).f.e(view as ViewGroup, extra)
                Unit
            }
            1 -> "writeBytes(): file = " + (target as File).name + ", bytes = " + (view as ByteArray).size + " - failed with Exception: " + (extra as Exception).message
            2 -> {
                val ref = target as Ref.BooleanRef
                val v = view as View
                // The ref tells the caller whether the view was laid out; a view that is not laid
                // out draws nothing.
                ref.element = v.isLaidOut()
                if (ref.element) {
                    val background = v.getBackground()
                    val canvas = extra as Canvas
                    background?.draw(canvas)
                    // Translating by the negative scroll offsets draws the visible area rather
                    // than the content origin, and restoreToCount removes the translation along
                    // with any extra saves.
                    val save = canvas.save()
                    canvas.translate(-v.getScrollX().toFloat(), -v.getScrollY().toFloat())
                    v.draw(canvas)
                    canvas.restoreToCount(save)
                }
                Unit
            }
            else -> {
                val capture = target as CaptureTarget
                val weightDao: FrameBuffer = capture.weightDao
                val screenshot = (view as Ref.ObjectRef<*>).element as Screenshot?
                val stats = extra as ScreenshotStats
                val shouldNotify = capture.shouldNotify
                // The capture flag and frame slots are cleared before notifying, so listeners
                // already see the buffer reset.
                ScreenshotRegistry.state.capturing = false
                weightDao.firstFrame = null
                weightDao.captureFrame = null
                weightDao.queuedFrame = null
                (weightDao.threadGuard as ThreadGuard).reset()
                // Listeners are told only when shouldNotify is set and a screenshot exists, and
                // the recorder gets it first.
                if (shouldNotify && screenshot != null) {
                    ScreenshotRegistry.recorder.record(screenshot)
                    for (screenshotListener in ScreenshotRegistry.listeners as HashSet<ScreenshotListener>) {
                        screenshotListener.onNewScreenshot(screenshot, stats)
                    }
                }
                Unit
            }
        }
    }
}
