/*
 * Registers the Compose AndroidViewsHandler class, looked up by name, as a ViewBehavior whose
 * classifyView answer is fixed at 1 rather than computed from the view.
 */
package app.ui.snapshot;

import android.view.View;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

public final class AndroidViewsHandlerType extends ViewBehavior {
   public final Class viewClass = WireframeUtils.classForName("androidx.compose.ui.platform.AndroidViewsHandler");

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
