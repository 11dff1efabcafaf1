/*
 * Matches AppCompat's FitWindowsLinearLayout by name and keeps ContainerBehavior's handling,
 * except that classifyView returns 1 for every view without inspecting it.
 */
package app.ui.snapshot;

import android.view.View;

import app.util2.WireframeUtils;

public final class FitWindowsLinearLayoutType extends ContainerBehavior {
   public final Class viewClass = WireframeUtils.classForName("androidx.appcompat.widget.FitWindowsLinearLayout");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }

   @Override
   public int classifyView(View view) {
      oa.o0_2.n(view, "view");
      return 1;
   }
}
