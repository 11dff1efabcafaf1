package app.animation

import android.animation.Animator

/**
 * Keeps the animators that are running, so they can be ended together.
 */
interface AnimationHost {
    val activeAnimators: MutableList<Animator>
}
