package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingInflater;

/**
 * Holds a language list item: root, image and label. All are final.
 */
public abstract class LanguageItemBinding extends BindingInflater {
    public final ConstraintLayout rootLayout;
    public final ImageView languageImage;
    public final TextView languageText;

    public LanguageItemBinding(final Object obj, final View view, final ConstraintLayout rootLayout, final ImageView languageImage, final TextView languageText) {
        // 0 is passed because no nested binding is held.
        super(obj, view, 0);
        this.rootLayout = rootLayout;
        this.languageImage = languageImage;
        this.languageText = languageText;
    }
}
