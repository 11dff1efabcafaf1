/*
 * Pairs a weakly held SurfaceView with the bitmap captured from it and its wireframe node. Reading
 * the bitmap before it is set ends in a thrown exception, never null.
 */
package app.image;

import android.graphics.Bitmap;
import android.view.SurfaceView;

import app.replay.wireframe.ViewNode;

import oa.o0_2;

public final class SurfaceViewHolder extends ViewBitmapHolder {
    public Bitmap bitmap;

    public ViewNode target;

    public SurfaceViewHolder(SurfaceView view) {
        super(view);
    }

    @Override
    public Bitmap getBitmap() {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            return bitmap;
        }
        o0_2.a0("bitmap");
        throw null;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        o0_2.n(bitmap, "<set-?>");
        this.bitmap = bitmap;
    }
}
