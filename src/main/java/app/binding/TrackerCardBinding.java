package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding four views. The constructor takes permissionAllow before txtTrackerDescription and txtTrackerTitle, and
 * its three TextView parameters can be swapped without a compile error.
 */
public abstract class TrackerCardBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView card;

    public final android.widget.TextView txtTrackerDescription;

    public final android.widget.TextView txtTrackerTitle;

    public final android.widget.TextView permissionAllow;

    public TrackerCardBinding(Object bindingComponent, View root,androidx.cardview.widget.CardView card,android.widget.TextView permissionAllow,android.widget.TextView txtTrackerDescription,android.widget.TextView txtTrackerTitle) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.permissionAllow = permissionAllow;
        this.txtTrackerDescription = txtTrackerDescription;
        this.txtTrackerTitle = txtTrackerTitle;
    }
}
