package app.binding;

import android.view.View;

/**
 * Abstract base holding four views. The constructor takes title before description and info, and
 * its three TextView parameters can be swapped without a compile error.
 */
public abstract class TrackerCardBinding extends c1.e_2 {
    public final androidx.cardview.widget.CardView card;

    public final android.widget.TextView description;

    public final android.widget.TextView info;

    public final android.widget.TextView title;

    public TrackerCardBinding(Object bindingComponent, View root,androidx.cardview.widget.CardView card,android.widget.TextView title,android.widget.TextView description,android.widget.TextView info) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.title = title;
        this.description = description;
        this.info = info;
    }
}
