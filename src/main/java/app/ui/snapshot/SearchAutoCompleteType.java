/*
 * Reuses AppCompatAutoCompleteTextViewHandler behavior for SearchView's nested SearchAutoComplete
 * class, found by its binary '$' name when the instance is constructed.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class SearchAutoCompleteType extends AppCompatAutoCompleteTextViewHandler {
   public final Class viewClass;

   public SearchAutoCompleteType() {
      this.viewClass = WireframeUtils.classForName("androidx.appcompat.widget.SearchView$SearchAutoComplete");
   }

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
