/*
 * Only the end callback acts; the start and repeat callbacks are empty.
 */
package listeners

import android.view.View
import android.view.animation.Animation
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment

/** Hides the dashboard's widget banner once it has slid out. */
class SlideOutAnimationListener(private val fragment: DashboardViewFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // GONE rather than INVISIBLE, so the banner stops taking layout space once the animation
        // ends.
        fragment.binding.headerBinding.bannerLayout.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
