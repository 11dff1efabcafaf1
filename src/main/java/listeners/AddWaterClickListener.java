/*
 * Click handler for the add-water screen. Modes 0 and 1 navigate back. Any other mode logs one
 * glass: it fades out the drink image, adds the glass size to the fragment's count, saves the
 * count as "COUNTER" and updates the progress view. When the target is reached for the first time,
 * it plays a trophy animation once.
 */
package listeners;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import actions.EndActionListener;
import animations.AnimationBuilder;
import app.binding.AddWaterBaseBinding;
import prefs.AppPrefs;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.AddWaterFragment;
import app.util.helpers.CommonUtils;

public final class AddWaterClickListener implements View.OnClickListener {

  public final int mode;

  public final AddWaterFragment fragment;

  public AddWaterClickListener(AddWaterFragment ctx, int tag) {
    mode = tag;
    fragment = ctx;

  }
  
  @Override
  public final void onClick(View v) {

    final AddWaterFragment fragment = this.fragment;

    switch (mode) {
      case 0:
      case 1:
        AppPrefs.findNavController(fragment).popBackStack();
        return;
      default: {
        AddWaterBaseBinding binding = fragment.binding;

        View drinkImage = binding.adDrinkImage;

        // The drink image fades to fully transparent over 700 ms.
        ViewPropertyAnimator animator = drinkImage.animate().alpha(0.0F).setDuration(700L);

        // The end action runs once the fade-out finishes.
        animator.withEndAction(new EndActionListener(fragment, 10)).start();

        // The compound assignment updates the fragment's count before it is stored, for example
        // 500 plus a 250 glass stores 750.
        AppPrefs.putFloat("COUNTER", fragment.waterCount += fragment.glassSize);
        // The progress percent goes through formatLocalNumber, and the result is cast to float for
        // the view.
        fragment.binding.addWaterView.setProgress(
            (float) CommonUtils.formatLocalNumber(fragment.getProgressPercent(), fragment.requireContext()));

        if (fragment.waterCount >= fragment.waterTarget) {
          // The stored flag is set before the animation plays, so later clicks past the target do
          // not replay the trophy.
          boolean isCompleted = AppPrefs.getBoolean("waterLevelCompeletId", false);
          if (!isCompleted) {
            AppPrefs.putBoolean("waterLevelCompeletId", true);
            // The empty listener adapter ignores every animation event.
            new AnimationBuilder(7).show(fragment.requireActivity(), "trophy_anim.json", new AnimatorListenerAdapter() {});
          }
        }
        return;
      }
    }
  }
}
