package app.binding;

import android.view.View;

/**
 * Base for the widget trial card. Title and subtitle are both TextView and sit side by side in the
 * constructor, so swapping them still compiles.
 */
public abstract class WidgetTrialBaseBinding extends c1.e_2 {
    public final android.widget.Button button;

    public final androidx.cardview.widget.CardView card;

    public final android.widget.ImageView icon;

    public final android.widget.TextView subtitle;

    public final android.widget.TextView title;

    public WidgetTrialBaseBinding(Object bindingComponent, View root,android.widget.Button button,androidx.cardview.widget.CardView card,android.widget.ImageView icon,android.widget.TextView title,android.widget.TextView subtitle) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.card = card;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
