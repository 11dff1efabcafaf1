/*
 * Base binding that holds a progress bar, an icon, a label and a root ConstraintLayout, with no
 * observable local fields, and inflates the splash_screen_firstopen layout. Subclasses pass their
 * already mapped views to the constructor. inflate() routes through
 * ViewDataBinding.inflateInternal with the default binding component and returns the result typed
 * as this class.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import stepup.walkingapp.pedometer.steptracker.R;
import android.view.LayoutInflater;

/**
 * Same fields as AbstractImageProgressBinding. ProgressRowBinding fills horizontalProgressBar, icon, label
 * and rootLayout from slots 5, 1, 2 and 0.
 */
public abstract class AbstractProgressRowBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final ProgressBar horizontalProgressBar;
    public final ImageView icon;
    public final TextView label;
    public final ConstraintLayout rootLayout;

    public AbstractProgressRowBinding(Object obj, android.view.View view, ProgressBar horizontalProgressBar, ImageView imageView, TextView textView, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.horizontalProgressBar = horizontalProgressBar;
        this.icon = imageView;
        this.label = textView;
        this.rootLayout = constraintLayout;
    }

    public static AbstractProgressRowBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned root view is not attached to any hierarchy.
        return inflateInternal(inflater, R.layout.splash_screen_firstopen, null, false, DataBindingUtil.getDefaultComponent());
    }
}
