/*
 * Matches Compose's ViewFactoryHolder by name and keeps ViewGroupType's handling, except that
 * classifyView returns 1 for every view without inspecting it.
 */
package app.ui.snapshot;

import android.view.View;

import app.util2.WireframeUtils;

public final class ViewFactoryHolderType extends ViewGroupType {
   public final Class viewClass;

   public ViewFactoryHolderType() {
      this.viewClass = WireframeUtils.classForName("androidx.compose.ui.viewinterop.ViewFactoryHolder");
   }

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
