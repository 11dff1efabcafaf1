/*
 * Base for cards built around a RecyclerView list. It holds the list, a title, a subtitle, an
 * action TextView and a divider View as final fields, each set once from what a subclass passes
 * in. The zero given to ViewDataBinding means no observed fields.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerCardBinding extends ViewDataBinding {
    public final android.widget.TextView actionText;

    public final android.view.View divider;

    public final androidx.recyclerview.widget.RecyclerView list;

    public final android.widget.TextView subtitle;

    public final android.widget.TextView title;

    public RecyclerCardBinding(Object bindingComponent, View root,androidx.recyclerview.widget.RecyclerView list,android.widget.TextView title,android.widget.TextView subtitle,android.view.View divider,android.widget.TextView actionText) {
        super(bindingComponent, root, 0);
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
        this.actionText = actionText;
    }
}
