/*
 * Holds one child view, glassView, beside the root, and declares zero observable local fields to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractGlassBinding extends ViewDataBinding {
    public final View glassView;

    public AbstractGlassBinding(android.view.View view, View view2, Object obj) {
        super(obj, view, 0);
        this.glassView = view2;
    }

}
