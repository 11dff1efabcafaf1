package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import c1.e_2;

/**
 * Holds an icon and a label, and passes 0 up like the other bases without included bindings.
 */
public abstract class AbstractIconTextBinding extends e_2 {
    public final ImageView icon;
    public final TextView label;


    public AbstractIconTextBinding(Object obj, android.view.View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.icon = imageView;
        this.label = textView;
    }

}
