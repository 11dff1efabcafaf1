package stepup.walkingapp.pedometer.steptracker.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Two chevrons pointing right; the animators move [primaryProgress] and [secondaryProgress] (0..1),
 * which fade each chevron in, and set [progress] back to 1 when a round ends.
 */
class AnimatedArrowView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var progress = 1f
    var primaryProgress = 0f
    var secondaryProgress = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.WHITE
    }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = width / 2f
        drawChevron(canvas, 0f, half, primaryProgress * progress)
        drawChevron(canvas, half, half, secondaryProgress * progress)
    }

    private fun drawChevron(canvas: Canvas, left: Float, w: Float, alpha: Float) {
        path.reset()
        path.moveTo(left + w * 0.3f, height * 0.2f)
        path.lineTo(left + w * 0.7f, height * 0.5f)
        path.lineTo(left + w * 0.3f, height * 0.8f)
        paint.alpha = (255 * alpha.coerceIn(0f, 1f)).toInt()
        canvas.drawPath(path, paint)
    }
}
