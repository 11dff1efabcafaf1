/*
 * Forwards each animation frame's value to one of the arrow view's two progress fields and redraws
 * the view.
 */
package app.ads2

import android.animation.ValueAnimator
import stepup.walkingapp.pedometer.steptracker.utils.AnimatedArrowView

internal class ArrowAnimatorUpdateListener(
    private val arrowView: AnimatedArrowView,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Mode 0 drives primaryProgress, and every other mode drives secondaryProgress.
        when (mode) {
            0 -> {
                // The animator must produce Float values, or this cast throws ClassCastException.
                arrowView.primaryProgress = animator.animatedValue as Float
                arrowView.invalidate()
            }
            else -> {
                arrowView.secondaryProgress = animator.animatedValue as Float
                arrowView.invalidate()
            }
        }
    }
}
