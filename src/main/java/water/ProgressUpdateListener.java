package water;

import android.animation.ValueAnimator;

import stepup.walkingapp.pedometer.steptracker.ui.views.AddWaterView;

/** Moves the gauge's wave with the animator; the label shows the value the animation heads for. */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final AddWaterView view;
    private final float target;

    public ProgressUpdateListener(AddWaterView view, float target) {
        this.view = view;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.progress = (Float) animator.getAnimatedValue();
        view.displayedProgress = target;
        view.invalidate();
    }
}
