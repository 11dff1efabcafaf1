package animations

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Dialog
import com.airbnb.lottie.LottieAnimationView

/** Plays a Lottie asset once in a dialog over [kind]'s screen and closes the dialog at the end. */
class AnimationBuilder(val kind: Int) {
    fun show(activity: Activity, asset: String, listener: Animator.AnimatorListener) {
        val dialog = Dialog(activity)
        val animationView = LottieAnimationView(activity)
        dialog.setContentView(animationView)
        animationView.setAnimation(asset)
        animationView.addAnimatorListener(listener)
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                dialog.dismiss()
            }
        })
        dialog.show()
        animationView.playAnimation()
    }
}
