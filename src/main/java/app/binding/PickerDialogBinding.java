/*
 * Abstract binding for a picker dialog that exposes a NumberPicker, a save control and the title
 * and description texts as public final fields, each set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PickerDialogBinding extends ViewDataBinding {
    public final NumberPicker pickerNumberOne;
    public final TextView saveBtn;
    public final TextView txtDescription;
    public final TextView txtTitle;

    /**
     * 0 here means the superclass observes no fields.
     */
    public PickerDialogBinding(final Object obj, final View view, final NumberPicker pickerNumberOne, final TextView saveBtn, final TextView txtDescription, final TextView txtTitle) {
        super(obj, view, 0);
        this.pickerNumberOne = pickerNumberOne;
        this.saveBtn = saveBtn;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }
}
