/*
 * Matches Material's BottomNavigationMenuView, looked up by name, and returns 1 from classifyView
 * for every such view without inspecting it, so the answer never depends on the view's state.
 */
package app.ui.snapshot;

import android.view.View;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

public final class BottomNavigationMenuViewType extends ViewBehavior {
   public final Class viewClass = WireframeUtils.classForName("com.google.android.material.bottomnavigation.BottomNavigationMenuView");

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
