package listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment

/** The goal badge animation of the dashboard (mode 1): logs when it has been shown. */
class BadgeAnimationListener(private val fragment: DashboardViewFragment, private val mode: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        Log.d(fragment.logTag, "goal badge shown ($mode)")
    }
}
