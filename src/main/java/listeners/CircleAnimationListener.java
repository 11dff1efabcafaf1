package listeners;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.BreathingExerciseFragment;

/**
 * Chains the breathing circle's animations while the session runs: the end of the inhale (mode 1)
 * starts the exhale, the end of the exhale (mode 0) the next inhale. Each start names the phase.
 */
public final class CircleAnimationListener implements Animation.AnimationListener {
    public final BreathingExerciseFragment fragment;
    public final View circle;
    public final int mode;

    public CircleAnimationListener(BreathingExerciseFragment fragment, View circle, int mode) {
        this.fragment = fragment;
        this.circle = circle;
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.binding.statusText.setText(fragment.getString(mode == 1 ? R.string.inhale : R.string.exhale));
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (fragment.breathingPhase != BreathingState.STARTED) {
            return;
        }
        circle.startAnimation(mode == 1 ? fragment.exhaleAnimation : fragment.inhaleAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
