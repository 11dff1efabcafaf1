package app.binding;

import android.view.View;

/**
 * Base with no view fields of its own.
 */
public abstract class ContentBaseBinding extends c1.e_2 {
    public ContentBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public ContentBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, 0);
    }
}
