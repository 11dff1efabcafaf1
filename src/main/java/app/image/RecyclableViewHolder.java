/*
 * Pairs a weakly held view with its captured bitmap, the surface view holders captured beneath it,
 * a lock flag and wireframe nodes. recycle hands the main bitmap and each child's bitmap to
 * BitmapPool.
 */
package app.image;

import android.graphics.Bitmap;
import android.view.View;

import app.replay.wireframe.ViewNode;
import app.replay.wireframe.WindowNode;

import java.util.LinkedList;

import oa.o0_2;

public final class RecyclableViewHolder extends ViewBitmapHolder {
    public Bitmap bitmap;
    public final LinkedList<SurfaceViewHolder> children = new LinkedList();
    public boolean locked;

    public ViewNode target;

    public WindowNode source;

    public RecyclableViewHolder(View view) {
        super(view);
    }

    @Override
    public Bitmap getBitmap() {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            return bitmap;
        }
        // Reading before setBitmap never returns null, because a throw follows the helper call.
        o0_2.a0("bitmap");
        throw null;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        o0_2.n(bitmap, "<set-?>");
        this.bitmap = bitmap;
    }

    public final void recycle() {
        // Every child's bitmap must already be set, since its getBitmap throws otherwise.
        for (SurfaceViewHolder holder: this.children) {
            BitmapPool.INSTANCE.recycle(holder.getBitmap());
        }
        BitmapPool.INSTANCE.recycle(this.getBitmap());
    }
}
