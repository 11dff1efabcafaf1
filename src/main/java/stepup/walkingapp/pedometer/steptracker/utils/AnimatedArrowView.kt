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
 * which fade each chevron in, and set [progress] back to 1 when a round ends. Once aimed at a
 * [target] (ArrowAnimationRunnable), the pair turns from the start to the end angle with
 * [primaryProgress] and moves [secondaryProgress] pixels on toward the target's centre.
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
    var target: View? = null
        private set
    private var startAngle = 0f
    private var endAngle = 0f
    private var targetX = 0f
    private var targetY = 0f

    fun setTargetView(view: View) {
        target = view
    }

    /** Angles in degrees; ([x], [y]) is the target's centre on screen. */
    fun setAngles(start: Float, end: Float, x: Float, y: Float) {
        startAngle = start
        endAngle = end
        targetX = x
        targetY = y
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = width / 2f
        val aimed = target != null
        if (aimed) {
            val location = IntArray(2)
            getLocationOnScreen(location)
            canvas.save()
            canvas.translate(targetX - location[0], targetY - location[1])
            canvas.rotate(startAngle + (endAngle - startAngle) * primaryProgress)
            canvas.translate(secondaryProgress - 2 * width, -height / 2f)
        }
        drawChevron(canvas, 0f, half, primaryProgress * progress)
        drawChevron(canvas, half, half, secondaryProgress * progress)
        if (aimed) canvas.restore()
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
