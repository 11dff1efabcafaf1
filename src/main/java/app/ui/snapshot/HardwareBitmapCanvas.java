/*
 * Puts every bitmap drawing call through a check, so that a bitmap held in hardware memory is
 * first copied to an ARGB_8888 software bitmap before the platform Canvas draws it. Each override
 * checks its required arguments, converts the bitmap with toSoftwareBitmap and then calls the same
 * Canvas overload. Bitmaps of any other config pass through unchanged, so no copy is made for
 * them.
 */
package app.ui.snapshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

/**
 * [Canvas] that software-copies hardware [Bitmap]s before drawing them.
 */
public final class HardwareBitmapCanvas extends Canvas {

    @Override
    public final void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        super.drawBitmap(toSoftwareBitmap(bitmap), left, top, paint);
    }

    @Override
    public final void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        super.drawBitmap(toSoftwareBitmap(bitmap), matrix, paint);
    }

    @Override
    public final void drawBitmap(Bitmap bitmap, Rect rect, Rect rect2, Paint paint) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Only the destination is required; a null source rect means the whole bitmap, as in
        // Canvas.
        Intrinsics.checkNotNullParameter(rect2, "dst");
        super.drawBitmap(toSoftwareBitmap(bitmap), rect, rect2, paint);
    }

    @Override
    public final void drawBitmap(Bitmap bitmap, Rect rect, RectF rectF, Paint paint) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(rectF, "dst");
        super.drawBitmap(toSoftwareBitmap(bitmap), rect, rectF, paint);
    }

    public static Bitmap toSoftwareBitmap(Bitmap bitmap) {
        // A new immutable copy is made on every call, so repeated draws of the same hardware
        // bitmap repeat the copy each time.
        return bitmap.getConfig() == Bitmap.Config.HARDWARE ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : bitmap;
    }

    @Override
    public final void drawBitmapMesh(Bitmap bitmap, int meshWidth, int meshHeight, float[] verts, int vertOffset, int[] colors, int colorOffset, Paint paint) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(verts, "verts");
        // colors may be null; verts must hold the mesh vertex pairs from vertOffset on.
        super.drawBitmapMesh(toSoftwareBitmap(bitmap), meshWidth, meshHeight, verts, vertOffset, colors, colorOffset, paint);
    }

}
