/*
 * Base binding that keeps one FrameLayout, passed in by a subclass, as a final field, with zero
 * observed fields.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frame;

    public FrameBaseBinding(Object bindingComponent, View root,android.widget.FrameLayout frame) {
        super(bindingComponent, root, 0);
        this.frame = frame;
    }
}
