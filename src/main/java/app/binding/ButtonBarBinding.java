/*
 * Abstract binding that exposes four views of a dialog layout as public final fields;
 * AlertDialogBindingImpl fills them from its mapped slots.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
    public static final int sDefaultVariant;
    public final View emptyView;
    public final View iconBackgroundView;
    public final Button noButton;
    public final Button yesButton;

    static {
        sDefaultVariant = 0;
    }

    /**
     * The 0 passed to the superclass is the local field count, so no observable fields are
     * tracked.
     */
    public ButtonBarBinding(final Object obj, final View view, final View iconBackgroundView, final Button noButton, final Button yesButton, final View emptyView) {
        super(obj, view, 0);
        this.iconBackgroundView = iconBackgroundView;
        this.noButton = noButton;
        this.yesButton = yesButton;
        this.emptyView = emptyView;
    }
}
