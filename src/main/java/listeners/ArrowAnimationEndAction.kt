package listeners

import android.view.View
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment

/** End of the dashboard arrow (kind 0): the arrow goes and the view it pointed at is shown again. */
class ArrowAnimationEndAction(private val fragment: DashboardViewFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val arrowView = fragment.binding.arrowView
        arrowView.visibility = View.GONE
        arrowView.target?.visibility = View.VISIBLE
    }
}
