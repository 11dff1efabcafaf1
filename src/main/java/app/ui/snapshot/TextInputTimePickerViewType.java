package app.ui.snapshot;

import app.util2.AppUtils;

/**
 * Named by string; uses the inherited RelativeLayoutHandler behaviour.
 */
public final class TextInputTimePickerViewType extends RelativeLayoutHandler {
   public final Class viewClass;

   public TextInputTimePickerViewType() {
      this.viewClass = AppUtils.classForName("android.widget.TextInputTimePickerView");
   }

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
