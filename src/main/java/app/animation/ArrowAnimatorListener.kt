/*
 * One listener class does two jobs, chosen by the constructor that ran. Each constructor sets a
 * mode number and two untyped references, owner and subject, and each callback casts them back to
 * that constructor's types.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

import stepup.walkingapp.pedometer.steptracker.utils.AnimatedArrowView

// Mode 0 keeps a host's list of running animators up to date; the other mode
// resets an arrow view and restarts the animator held in a reference.
class ArrowAnimatorListener : AnimatorListenerAdapter {

    constructor(host: Any, animatorList: MutableList<Animator>) {
        this.mode = 0
        this.owner = host
        this.subject = animatorList
    }

    constructor(animatedArrowView: AnimatedArrowView, animatorRef: Ref.ObjectRef<ValueAnimator?>) {
        this.mode = 2
        this.owner = animatorRef
        this.subject = animatedArrowView
    }

    /**
     * The callbacks test only for 0, so the 2 from the second constructor, or any other value,
     * takes the else branches.
     */
    val mode: Int
    val owner: Any
    val subject: Any

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                (subject as MutableList<*>).remove(animation)
                (owner as AnimationHost).activeAnimators.remove(animation)
            }
            else -> {
                (subject as AnimatedArrowView).progress = 1.0f
                // The reference is read when the animation ends, so the animator stored in it by
                // then is the one started; a null element skips the restart.
                val anim = (owner as Ref.ObjectRef<*>).element as ValueAnimator?
                anim?.start()
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {
                (owner as AnimationHost).activeAnimators.add(animation)
            }
            else -> {
                super.onAnimationStart(animation)
            }
        }
    }
}
