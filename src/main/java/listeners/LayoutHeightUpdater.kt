/*
 * Animates a LinearLayout's height by copying each frame's animated value into its layout params
 * and requesting a layout pass.
 */
package listeners

import android.animation.ValueAnimator
import android.widget.LinearLayout

class LayoutHeightUpdater(private val layout: LinearLayout, private val mode: Int) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                // The animator must produce Int values, as ValueAnimator.ofInt does, and a Float
                // animator fails this cast. Both modes behave the same.
                val animatedValue = animator.animatedValue as Int
                layout.layoutParams.height = animatedValue
                layout.requestLayout() // Request a layout pass
            }

            else -> {
                val animatedValue = animator.animatedValue as Int
                layout.layoutParams.height = animatedValue
                layout.requestLayout() // Request a layout pass
            }
        }
    }

}
