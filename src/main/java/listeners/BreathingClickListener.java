/*
 * Click handler for the breathing exercise. Mode 0 navigates back; other modes act on the
 * fragment's phase ordinal. From ordinal 0 the session pauses: the timer stops, the time left is
 * saved and the circle animation clears. From ordinal 1 it starts, with a full session or the
 * saved time, and posts a new timer. From ordinal 2 it resumes with the existing timer. The
 * fragment's remainingTime holds an absolute end time in milliseconds, and elapsedTime holds the
 * milliseconds left.
 */
package listeners;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.BreathingLayoutBinding;

import java.util.Objects;

import prefs.AppPrefs;
import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.BreathingExerciseFragment;
import timer.UpdateTimerTask;

public final class BreathingClickListener implements View.OnClickListener {

  public final int mode;
  public final BreathingExerciseFragment fragment;

  public BreathingClickListener(BreathingExerciseFragment fragment, int mode) {
    super();
    this.fragment = fragment;
    this.mode = mode;
  }

  @Override
  public final void onClick(View view) {
    BreathingExerciseFragment fragment = this.fragment;

    switch (mode) {
      case 0:
        AppPrefs.findNavController(fragment).popBackStack();

        break;
      default:
        // The switch uses the enum ordinal, so reordering BreathingState constants changes which
        // branch runs.
        int i = fragment.breathingPhase.ordinal();

        Handler mainHandler = fragment.mainHandler;

        switch (i) {
          case 0: {
            fragment.breathingPhase = BreathingState.PAUSED;

            BreathingLayoutBinding binding = fragment.binding;
            ((TextView) binding.startButton).setText(fragment.getString(R.string.resume));

            BreathingLayoutBinding statusBinding = fragment.binding;
            ((TextView) statusBinding.statusText).setText(fragment.getString(R.string.wait));

            // The pause path requires that a timer was created earlier; otherwise requireNonNull
            // throws.
            UpdateTimerTask timer = Objects.requireNonNull(fragment.breathingTimer);
            mainHandler.removeCallbacks(timer);
            // End time minus now gives the time left, for example an end at 1,060,000 paused at
            // 1,020,000 saves 40,000.
            fragment.elapsedTime = fragment.remainingTime - System.currentTimeMillis();

            BreathingLayoutBinding animBindingRef = fragment.binding;
            View animTargetView = (View) animBindingRef.breathingCircle;
            animTargetView.clearAnimation();
            break;
          }

          case 1: {
            fragment.breathingPhase = BreathingState.STARTED;

            BreathingLayoutBinding binding = fragment.binding;
            ((TextView) binding.startButton).setText(fragment.getString(R.string.pause));

            long initialDelay = fragment.elapsedTime;
            long currentTime = System.currentTimeMillis();
            // A saved time of 0 means a fresh start: the end becomes now plus sessionDuration, and
            // the saved time is reset to the full duration.
            if (initialDelay == 0L) {
              long sessionDuration = fragment.sessionDuration;

              fragment.remainingTime = currentTime + sessionDuration;
              fragment.elapsedTime = sessionDuration;
            } else {
              fragment.remainingTime = currentTime + fragment.elapsedTime;
            }

            BreathingLayoutBinding animBindingRef = fragment.binding;
            View animTargetView = (View) animBindingRef.breathingCircle;
            animTargetView.startAnimation(fragment.inhaleAnimation);

            // The new timer replaces the stored one, so a later pause removes this same instance
            // from the handler.
            mainHandler.post(fragment.breathingTimer = new UpdateTimerTask(fragment, 1));
            break;
          }

          case 2: {
            fragment.breathingPhase = BreathingState.STARTED;

            BreathingLayoutBinding binding = fragment.binding;
            ((TextView) binding.startButton).setText(fragment.getString(R.string.pause));
            // Resuming sets a new end time from the saved time left and reposts the existing
            // timer, which must not be null.
            fragment.remainingTime = System.currentTimeMillis() + fragment.elapsedTime;

            UpdateTimerTask timer = Objects.requireNonNull(fragment.breathingTimer);
            mainHandler.post(timer);

            BreathingLayoutBinding animBindingRef = fragment.binding;
            View animTargetView = (View) animBindingRef.breathingCircle;
            animTargetView.startAnimation(fragment.inhaleAnimation);
            break;
          }

          default:
            break;
        }
    }
  }
}
