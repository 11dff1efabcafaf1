package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the widget trial bannerLayout. Title and subtitle are both TextView and sit side by side in the
 * constructor, so swapping them still compiles.
 */
public abstract class WidgetTrialBaseBinding extends ViewDataBinding {
    public final android.widget.Button widgetButton;

    public final androidx.cardview.widget.CardView bannerLayout;

    public final android.widget.ImageView icon;

    public final android.widget.TextView subtitle;

    public final android.widget.TextView title;

    public WidgetTrialBaseBinding(Object bindingComponent, View root,android.widget.Button widgetButton,androidx.cardview.widget.CardView bannerLayout,android.widget.ImageView icon,android.widget.TextView title,android.widget.TextView subtitle) {
        super(bindingComponent, root, 0);
        this.widgetButton = widgetButton;
        this.bannerLayout = bannerLayout;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
