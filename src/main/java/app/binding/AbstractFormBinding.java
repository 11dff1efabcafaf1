/*
 * Abstract binding that keeps public references to ten views of a form layout and one included row
 * binding, set once from the constructor in parameter order; EventFormBinding supplies them from
 * its slot array.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFormBinding extends ViewDataBinding {

    // views
    public final ImageView iconView;
    public final TextView dateSpinner;
    public final ConstraintLayout container;
    /**
     * Unlike the other fields this is a binding, not a View; EventFormBinding registers it with
     * setContainedBinding and forwards rebinds to it.
     */
    public final TextRowBinding customText;
    public final Spinner timeSpinner;
    public final EditText inputField;
    public final TextView txtDescription;
    public final TextView txtTitle;
    public final View firstDivider;
    public final View viewId;
    public final View viewTime;


    public AbstractFormBinding(Object c, View rootView, ImageView iconView, TextView dateSpinner, ConstraintLayout container, TextRowBinding customText, Spinner timeSpinner, EditText inputField, TextView txtDescription, TextView txtTitle, View firstDivider, View viewId, View viewTime) {
        // The third argument is how many local observable field slots ViewDataBinding reserves;
        // with 1 here, the subclass's all-invalid flag 0x2 sits at bit 1, just above that slot.
        super(c, rootView, 1);
        this.iconView = iconView;
        this.dateSpinner = dateSpinner;
        this.container = container;
        this.customText = customText;
        this.timeSpinner = timeSpinner;
        this.inputField = inputField;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
        this.firstDivider = firstDivider;
        this.viewId = viewId;
        this.viewTime = viewTime;
    }
}
