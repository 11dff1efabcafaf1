package app.ui.snapshot;

import app.util2.AppUtils;

/**
 * The '$' marks PopupDecorView as a nested class of PopupWindow.
 */
public final class PopupDecorViewType extends SimpleTargetBase {
   public final Class viewClass = AppUtils.classForName("android.widget.PopupWindow$PopupDecorView");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
