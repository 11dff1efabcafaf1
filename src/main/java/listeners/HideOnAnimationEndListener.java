/*
 * Animator listener that hides a given layout once an animation finishes; the start, repeat and
 * cancel callbacks are left empty.
 */
package listeners;

import android.animation.Animator;
import android.widget.LinearLayout;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    public final LinearLayout layout;

    public HideOnAnimationEndListener(LinearLayout linearLayout) {
        this.layout = linearLayout;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // 8 is View.GONE, so the layout stops taking space as well as being invisible; this runs
        // when the animation ends, not when it starts.
        this.layout.setVisibility(8);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
