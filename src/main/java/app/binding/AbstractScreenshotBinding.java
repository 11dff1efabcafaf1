/*
 * Abstract binding for a screenshot item that holds one image view and can attach to an already
 * inflated item view through bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import stepup.walkingapp.pedometer.steptracker.R;

public abstract class AbstractScreenshotBinding extends ViewDataBinding {

    // views
    public final ImageView thumbnail;

    /**
     * Zero local observable field slots, so this binding observes no fields.
     */
    public static final int INDEX = 0;


    public AbstractScreenshotBinding(Object c, View rootView, ImageView thumbnail) {
        super(c, rootView, INDEX);
        this.thumbnail = thumbnail;
    }

    public static AbstractScreenshotBinding bind(View view) {
        // Builds the binding for sharescreen_item_layout on the given view through the default
        // component and casts it to this type.
        return (AbstractScreenshotBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sharescreen_item_layout);
    }
}
