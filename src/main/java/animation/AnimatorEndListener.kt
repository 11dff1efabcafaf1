package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs [action] when the animation ends (kind 12: the last stage of the dashboard arrow). */
class AnimatorEndListener(private val action: () -> Unit, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        action()
    }
}
