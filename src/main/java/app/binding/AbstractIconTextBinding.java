package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds an img and a txtGender, and passes 0 up like the other bases without included bindings.
 */
public abstract class AbstractIconTextBinding extends ViewDataBinding {
    public final ImageView img;
    public final TextView txtGender;


    public AbstractIconTextBinding(Object obj, android.view.View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.img = imageView;
        this.txtGender = textView;
    }

}
