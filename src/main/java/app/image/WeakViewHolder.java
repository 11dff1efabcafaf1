/*
 * Base holder that keeps only a weak reference to a view, so the view can still be collected.
 */
package app.image;

import android.view.View;

import java.lang.ref.WeakReference;

public abstract class WeakViewHolder {
    public final WeakReference viewRef;

    public WeakViewHolder(View view) {
        this.viewRef = new WeakReference(view);
    }
}
