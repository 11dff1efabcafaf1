/*
 * Maps the AppCompat ActionMenuView, whose class is looked up by name, onto the
 * LinearLayoutCompatHandler behavior it otherwise inherits unchanged.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class ActionMenuViewType extends LinearLayoutCompatHandler {
   public final Class viewClass = WireframeUtils.classForName("androidx.appcompat.widget.ActionMenuView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
