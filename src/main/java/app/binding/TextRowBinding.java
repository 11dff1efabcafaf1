/*
 * Abstract binding for a row whose root ConstraintLayout is exposed as button and whose single
 * text view is txt; it passes 0 observable fields to the superclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
    public final ConstraintLayout button;
    public final TextView txt;

    public TextRowBinding(final Object obj, final View view, final ConstraintLayout button, final TextView txt) {
        super(obj, view, 0);
        this.button = button;
        this.txt = txt;
    }
}
