/*
 * Abstract binding for a language list row that holds its root layout, an image and a text view;
 * LanguageItemBindingImpl passes slot 0, the root, as customLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LanguageItemBinding extends ViewDataBinding {
    public final ConstraintLayout customLayout;
    public final ImageView languageImg;
    public final TextView txtLanguageId;

    /**
     * The 0 passed up means the superclass tracks no observable fields.
     */
    public LanguageItemBinding(final Object obj, final View view, final ConstraintLayout customLayout, final ImageView languageImg, final TextView txtLanguageId) {
        super(obj, view, 0);
        this.customLayout = customLayout;
        this.languageImg = languageImg;
        this.txtLanguageId = txtLanguageId;
    }
}
