package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingInflater;

/**
 * Holds a skip list item's views. All fields are final and assigned once here.
 */
public abstract class SkipItemBinding extends BindingInflater {
    public final TextView descriptionText;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView skipText;
    public final TextView titleText;
    public final TextView totalText;

    /**
     * SkipItemBindingImpl passes slot 0 of its bindings array as rootLayout.
     */
    public SkipItemBinding(final Object obj, final View view, final ConstraintLayout rootLayout, final ImageView iconImage, final TextView descriptionText, final TextView skipText, final TextView titleText, final TextView totalText) {
        super(obj, view, 0);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.skipText = skipText;
        this.titleText = titleText;
        this.totalText = totalText;
    }
}
