/*
 * Minimal base binding with no view fields. Both constructors pass zero observed fields to
 * ViewDataBinding, whatever localFieldCount is given.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {
    public ContentBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public ContentBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, 0);
    }
}
