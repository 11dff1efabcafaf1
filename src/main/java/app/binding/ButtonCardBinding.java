/*
 * Base for card bindings that hold a button and a subtitle TextView. Subclasses look the views up
 * and pass them in, with no observed fields.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonCardBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton button;

    public final android.widget.TextView subtitle;

    public ButtonCardBinding(Object bindingComponent, View root,androidx.appcompat.widget.AppCompatButton button,android.widget.TextView subtitle) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.subtitle = subtitle;
    }
}
