package app.binding;

import android.view.View;

import c1.e_2;

public abstract class AbstractGlassBinding extends e_2 {
    public final View glassView;

    /**
     * Unlike the other bases, obj comes last here. GlassBinding passes null for it.
     */
    public AbstractGlassBinding(android.view.View view, View view2, Object obj) {
        super(obj, view, 0);
        this.glassView = view2;
    }

}
