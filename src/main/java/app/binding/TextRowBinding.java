package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingInflater;

/**
 * Holds a row's root ConstraintLayout and its one TextView. Both are final.
 */
public abstract class TextRowBinding extends BindingInflater {
    public final ConstraintLayout rootLayout;
    public final TextView textView;

    public TextRowBinding(final Object obj, final View view, final ConstraintLayout rootLayout, final TextView textView) {
        super(obj, view, 0);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }
}
