package app.binding;

import android.view.View;

/**
 * Base holding a single FrameLayout, set once in the constructor.
 */
public abstract class FrameBaseBinding extends c1.e_2 {
    public final android.widget.FrameLayout frame;

    public FrameBaseBinding(Object bindingComponent, View root,android.widget.FrameLayout frame) {
        super(bindingComponent, root, 0);
        this.frame = frame;
    }
}
