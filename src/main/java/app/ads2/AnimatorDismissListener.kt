/*
 * Ends a dismiss animation. Whether it finishes or is cancelled, it fades out and releases any
 * player in the shared holder, hides the Lottie view and dismisses the dialog.
 */
package app.ads2

import android.animation.Animator
import android.app.Dialog
import android.media.MediaPlayer
import android.util.Log
import app.util.helpers.fadeOutAndRelease
import app.util.helpers.hide
import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Ref

internal class AnimatorDismissListener(
    private val mediaPlayerHolder: Ref.ObjectRef<MediaPlayer?>,
    private val lottieView: LottieAnimationView,
    private val dialog: Dialog,
) : Animator.AnimatorListener {

    /**
     * Uses the same steps as onAnimationEnd, so a cancelled animation still frees audio and closes
     * the dialog.
     */
    override fun onAnimationCancel(animation: Animator) {
        val mp = mediaPlayerHolder.element
        if (mp != null) {
            fadeOutAndRelease(mp)
        }
        lottieView.hide()
        dialog.dismiss()
    }

    override fun onAnimationEnd(animation: Animator) {
        // The holder may already be null if a completion listener released the player and cleared
        // it, so this null check avoids a second release.
        val mp = mediaPlayerHolder.element
        if (mp != null) {
            fadeOutAndRelease(mp)
        }
        lottieView.hide()
        dialog.dismiss()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        Log.d("Extention", "onAnimationStart: ")
    }

}
