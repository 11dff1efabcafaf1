/*
 * Plays a two-stage arrow animation that points at an image view, and runs as a Runnable. It
 * measures the target's screen centre and hands the target and angles to the fragment's arrowView,
 * then hides the target. It then starts a 1000 ms animator whose listener chains into a 500 ms one
 * that drives the arrow over a computed distance, and the second animator's end listener runs
 * ArrowAnimationEndAction.
 */
package listeners

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import animation.AnimatorEndListener
import app.animation.ArrowAnimatorListener
import app.ads2.ArrowAnimatorUpdateListener
import kotlin.jvm.internal.Ref
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment

class ArrowAnimationRunnable(private val targetView: ImageView,private val fragment: DashboardViewFragment, private val startAngle: Float, private val endAngle: Float): Runnable {
    override fun run() {
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        // Centre in screen coordinates: a view at (100, 400) sized 80x60 gives (140, 430).
        val targetX = location[0] + targetView.width / 2f
        val targetY = location[1] + targetView.height / 2f
        val maximumEdge = maxOf(targetView.width, targetView.height)
        // Half the longer edge plus a 20 px margin, so an 80x60 view gives 40 + 20 = 60.
        val totalAnimationDistance = (maximumEdge / 2f) + 20f

        fragment.binding.arrowView.setTargetView(targetView)
        // The location and size above are read before the target is hidden, so they reflect its
        // visible layout.
        targetView.visibility = View.GONE

        val arrowAnimationEndAction = ArrowAnimationEndAction(fragment, 0)
        fragment.binding.arrowView.setAngles(startAngle,endAngle, targetX, targetY)


        // Holds the second animator so the first one can start it when it ends
        val secondAnimator = Ref.ObjectRef<ValueAnimator?>()
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            addUpdateListener(ArrowAnimatorUpdateListener(fragment.binding.arrowView, 0))
            addListener(ArrowAnimatorListener(fragment.binding.arrowView, secondAnimator))
        }


        secondAnimator.element = ValueAnimator.ofFloat(0f, totalAnimationDistance).apply {
            duration = 500
            addUpdateListener(ArrowAnimatorUpdateListener(fragment.binding.arrowView, 1))
            addListener(AnimatorEndListener(arrowAnimationEndAction, 12))
        }

        animator.start()

    }
}
