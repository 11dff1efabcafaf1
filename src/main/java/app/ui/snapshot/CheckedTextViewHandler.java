/*
 * Matches CheckedTextView with the inherited text mapping; the compat checked handler builds on
 * it.
 */
package app.ui.snapshot;

import android.widget.CheckedTextView;

public class CheckedTextViewHandler extends TextViewMapper {
    @Override
    public Class getViewClass() {
        return CheckedTextView.class;
    }
}
