/*
 * Binds the inherited ViewBehavior to the platform GridView class.
 */
package app.ui.snapshot;

import android.widget.GridView;

import app.wireframe.mapper.ViewBehavior;

public final class GridViewType extends ViewBehavior {
   @Override
   public Class getViewClass() {
      return GridView.class;
   }
}
