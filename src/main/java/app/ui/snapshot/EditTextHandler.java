/*
 * Applies text-view mapping to platform EditText fields.
 */
package app.ui.snapshot;

import android.widget.EditText;

public class EditTextHandler extends TextViewMapper {

    @Override
    public Class getViewClass() {
        return EditText.class;
    }

}
