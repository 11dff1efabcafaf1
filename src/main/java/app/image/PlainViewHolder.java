/*
 * Holds only a weak reference to a view, with no extra data.
 */
package app.image;

import android.view.View;

import oa.o0_2;

public final class PlainViewHolder extends WeakViewHolder {
    public PlainViewHolder(View view) {
        super(view);
        o0_2.n(view, "view");
    }
}
