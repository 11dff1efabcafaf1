package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindingbase.BindingInflater;

/**
 * Holds the views of a form layout. Each subclass decides which mapped slot feeds which field, so
 * field names need not match layout ids.
 */
public abstract class AbstractFormBinding extends BindingInflater {

    // views
    public final ImageView iconView;
    public final TextView titleView;
    public final ConstraintLayout container;
    public final TextRowBinding customText;
    public final Spinner spinnerView;
    public final EditText inputField;
    public final TextView descriptionView;
    public final TextView hintView;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;


    public AbstractFormBinding(Object c, View rootView, ImageView iconView, TextView titleView, ConstraintLayout container, TextRowBinding customText, Spinner spinnerView, EditText inputField, TextView descriptionView, TextView hintView, View firstDivider, View secondDivider, View thirdDivider) {
        // The 1 matches the single nested binding this class holds, customText.
        super(c, rootView, 1);
        this.iconView = iconView;
        this.titleView = titleView;
        this.container = container;
        this.customText = customText;
        this.spinnerView = spinnerView;
        this.inputField = inputField;
        this.descriptionView = descriptionView;
        this.hintView = hintView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }
}
