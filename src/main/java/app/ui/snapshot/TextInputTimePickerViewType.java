/*
 * Applies RelativeLayoutHandler behavior to the platform TextInputTimePickerView, which the
 * constructor looks up by fully qualified name rather than as a class literal.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class TextInputTimePickerViewType extends RelativeLayoutHandler {
   public final Class viewClass;

   public TextInputTimePickerViewType() {
      this.viewClass = WireframeUtils.classForName("android.widget.TextInputTimePickerView");
   }

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
