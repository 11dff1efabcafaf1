/*
 * Abstract binding for a row with an image and four text views, plus a root ConstraintLayout
 * exposed as btnNext. All of them are public final fields, set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SkipItemBinding extends ViewDataBinding {
    public final TextView txtDescription;
    public final ImageView img;
    /**
     * Holds the layout's root view, not a separate child.
     */
    public final ConstraintLayout btnNext;
    public final TextView txtSkip;
    public final TextView txtTitle;
    public final TextView txtTotal;

    /**
     * SkipItemBindingImpl passes slot 0 of its bindings array as btnNext.
     */
    public SkipItemBinding(final Object obj, final View view, final ConstraintLayout btnNext, final ImageView img, final TextView txtDescription, final TextView txtSkip, final TextView txtTitle, final TextView txtTotal) {
        // Passes 0 as the local field count, so nothing observable is tracked.
        super(obj, view, 0);
        this.btnNext = btnNext;
        this.img = img;
        this.txtDescription = txtDescription;
        this.txtSkip = txtSkip;
        this.txtTitle = txtTitle;
        this.txtTotal = txtTotal;
    }
}
