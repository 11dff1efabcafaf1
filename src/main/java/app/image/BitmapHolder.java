/*
 * Wraps one ARGB_8888 bitmap of a fixed size with a mutable timestamp and a volatile lock flag,
 * and prints its size and lock state in toString.
 */
package app.image;

import android.graphics.Bitmap;

import androidx.datastore.preferences.protobuf.i_2;

import oa.o0_2;

public final class BitmapHolder {
    public final Bitmap bitmap;
    public long timestamp;
    /**
     * Volatile so that a change made on one thread is seen by readers on other threads.
     */
    public volatile boolean isLocked;

    public BitmapHolder(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        o0_2.m(bitmap, "createBitmap(width, heig… Bitmap.Config.ARGB_8888)");
        this.bitmap = bitmap;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BitmapHolder(width: ");
        sb.append(this.bitmap.getWidth());
        sb.append(", height: ");
        sb.append(this.bitmap.getHeight());
        sb.append(", isLocked: ");
        return i_2.o(sb, this.isLocked, ')');
    }
}
