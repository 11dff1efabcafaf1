/*
 * Flags views running a LayoutTransition DISAPPEARING animation (type 3) while no longer VISIBLE
 * (visibility 0). startTransition sets the sl_tag_running_visibility_animation tag to TRUE, and
 * endTransition sets it back to FALSE. Appearing and changing transitions, and views that are
 * still VISIBLE, leave the tag untouched.
 */
package app.ui.snapshot;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import stepup.walkingapp.pedometer.steptracker.R;

public final class VisibilityTagTransitionListener implements LayoutTransition.TransitionListener {
   @Override
   public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
      oa.o0_2.n(transition, "transition");
      oa.o0_2.n(container, "container");
      oa.o0_2.n(view, "view");
      if (view.getVisibility() != 0 && transitionType == 3) {
         view.setTag(R.id.sl_tag_running_visibility_animation, Boolean.FALSE);
      }

   }

   @Override
   public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
      oa.o0_2.n(transition, "transition");
      oa.o0_2.n(container, "container");
      oa.o0_2.n(view, "view");
      if (view.getVisibility() != 0 && transitionType == 3) {
         view.setTag(R.id.sl_tag_running_visibility_animation, Boolean.TRUE);
      }

   }
}
