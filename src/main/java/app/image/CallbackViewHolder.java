/*
 * Keeps a view weakly through the base class and keeps a window node strongly alongside it.
 */
package app.image;

import android.view.View;

import app.replay.wireframe.WindowNode;

import oa.o0_2;

public final class CallbackViewHolder extends WeakViewHolder {
    public final WindowNode callback;

    public CallbackViewHolder(View view, WindowNode windowNode) {
        super(view);
        o0_2.n(view, "view");
        this.callback = windowNode;
    }
}
