package timer;

import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.BreathingExerciseFragment;

import listeners.BreathingState;

/**
 * The breathing session's countdown (kind 1): shows the time left to remainingTime (the session's
 * end) once a second; at the end the session stops and the next start runs a full session again.
 */
public final class UpdateTimerTask implements Runnable {
    public final BreathingExerciseFragment fragment;
    public final int kind;

    public UpdateTimerTask(BreathingExerciseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        BreathingExerciseFragment f = fragment;
        long left = f.remainingTime - System.currentTimeMillis();
        if (left > 0) {
            f.binding.timeText.setText(BreathingExerciseFragment.formatTime(left));
            f.mainHandler.postDelayed(this, 1000L);
            return;
        }
        f.binding.timeText.setText(BreathingExerciseFragment.formatTime(0));
        f.breathingPhase = BreathingState.PAUSED;
        f.elapsedTime = 0;
        f.binding.breathingCircle.clearAnimation();
        f.binding.startButton.setText(f.getString(R.string.start));
    }
}
