/*
 * Base for holders that keep a view weakly and expose a bitmap that subclasses store; getView
 * returns null once the view is collected.
 */
package app.image;

import android.graphics.Bitmap;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class ViewBitmapHolder {
    public final WeakReference viewRef;

    public ViewBitmapHolder(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final View getView() {
        return (View) this.viewRef.get();
    }

    public abstract Bitmap getBitmap();

    public abstract void setBitmap(Bitmap bValue);
}
