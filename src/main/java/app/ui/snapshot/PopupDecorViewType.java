/*
 * Applies SimpleTargetBase behavior to PopupWindow's nested PopupDecorView, found by its binary
 * '$' name.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class PopupDecorViewType extends SimpleTargetBase {
   public final Class viewClass = WireframeUtils.classForName("android.widget.PopupWindow$PopupDecorView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
