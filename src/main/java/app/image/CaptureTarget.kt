package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import app.buffer.FrameBuffer
import app.replay.wireframe.DrawFrame
import app.session.CaptureScheduler
import app.support.CaptureCounters
import app.ui.DrawAndCaptureTask
import kotlin.jvm.internal.Ref
import media.Screenshot
import stats.ScreenshotStats
import threading.ThreadGuard

/**
 * The screenshot job of the recorder. The scan leaves one pending holder per root view; redraw
 * (on the main thread) draws each pending root into a bitmap of its own, and drawFrame (on the
 * worker) lays those bitmaps out at their window rects on one screen bitmap, masks the requested
 * areas, hands the screenshot on (DrawAndCaptureTask kind 3 ends the run) and releases the bitmaps.
 */
class CaptureTarget(@JvmField val weightDao: FrameBuffer) {
    @JvmField
    var screenMasks: List<Rect>? = null

    @JvmField
    val pendingActions = ArrayList<WeakViewHolder>()

    @JvmField
    val holders = ArrayList<RecyclableViewHolder>()

    @JvmField
    var bitmap: Bitmap? = null

    @JvmField
    var released = false

    @JvmField
    var canvas = Canvas()

    /** Copies a window's pixels; its PixelCopy thread starts on first use. */
    val copier by lazy { ScreenshotCopier() }

    /** A run released before its screenshot was drawn tells no one. */
    val shouldNotify: Boolean
        get() = !released

    val scheduler: CaptureScheduler
        get() = weightDao.scheduler as CaptureScheduler

    fun redraw() {
        released = false
        for (pending in pendingActions) {
            val view = pending.viewRef.get() as View? ?: continue
            val window = (pending as CallbackViewHolder).callback ?: continue
            if (view.width <= 0 || view.height <= 0) continue
            val holder = RecyclableViewHolder(view)
            holder.setBitmap(BitmapPool.INSTANCE.get(view.width, view.height))
            holder.source = window
            view.draw(Canvas(holder.bitmap!!))
            holders.add(holder)
        }
        pendingActions.clear()
    }

    fun drawFrame(frame: DrawFrame) {
        val layer = frame.layers.first()
        val screen = BitmapPool.INSTANCE.get(layer.bounds.width().coerceAtLeast(1), layer.bounds.height().coerceAtLeast(1))
        bitmap = screen
        canvas = Canvas(screen)
        canvas.drawColor(Color.BLACK)
        for (holder in holders) {
            val rect = holder.source!!.rect
            canvas.drawBitmap(holder.getBitmap(), rect.left.toFloat(), rect.top.toFloat(), null)
        }
        // The run's shared paint; DrawAndCaptureTask resets it when the run ends.
        val maskPaint = (weightDao.threadGuard as ThreadGuard).paint.apply { color = Color.BLACK }
        screenMasks?.forEach { canvas.drawRect(it, maskPaint) }
        val stats = ScreenshotStats(
            CaptureCounters.viewCaptureNanos / 1_000_000f,
            CaptureCounters.viewCaptureCount,
            CaptureCounters.surfaceCaptureNanos / 1_000_000f,
            CaptureCounters.surfaceCaptureCount
        )
        val screenshot = Ref.ObjectRef<Screenshot>()
        screenshot.element = Screenshot(screen.copy(screen.config, false), frame)
        DrawAndCaptureTask(this, screenshot, stats, 3).invoke()
        RecycleAction(this, 0).invoke()
    }
}
