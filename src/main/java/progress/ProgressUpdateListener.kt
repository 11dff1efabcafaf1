package progress

import android.animation.ValueAnimator
import android.widget.ProgressBar

/** Moves a progress bar along with an int animation (CommonUtils.animateProgress). */
class ProgressUpdateListener(private val progressBar: ProgressBar, private val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        progressBar.progress = animation.animatedValue as Int
    }
}
