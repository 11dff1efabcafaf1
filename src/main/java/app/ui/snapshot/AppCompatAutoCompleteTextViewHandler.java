/*
 * Applies the inherited auto-complete text handling to the compat auto-complete view; neither the
 * class nor getViewClass is final, so a subclass may match another class.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public class AppCompatAutoCompleteTextViewHandler extends AutoCompleteTextViewType {

    public final Class autoCompleteTextViewClass = WireframeUtils.classForName("androidx.appcompat.widget.AppCompatAutoCompleteTextView");

    @Override
    public Class getViewClass() {
        return autoCompleteTextViewClass;
    }

}
