/*
 * Reuses EditTextHandler for AutoCompleteTextView, changing only the matched view class.
 */
package app.ui.snapshot;

import android.widget.AutoCompleteTextView;

public class AutoCompleteTextViewType extends EditTextHandler {
   @Override
   public Class getViewClass() {
      return AutoCompleteTextView.class;
   }
}
