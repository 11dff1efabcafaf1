/*
 * Abstract binding for a card that nests a CardHeaderBinding and exposes one text view; the 1
 * passed up counts the nested header as its only local field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardWrapperBinding extends ViewDataBinding {
    public final CardHeaderBinding headerBinding;
    public final TextView txtSetGoal;

    public CardWrapperBinding(final Object obj, final View view, final CardHeaderBinding headerBinding, final TextView txtSetGoal) {
        super(obj, view, 1);
        this.headerBinding = headerBinding;
        this.txtSetGoal = txtSetGoal;
    }
}
