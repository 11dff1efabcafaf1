package app.image;

import android.graphics.Bitmap;

import java.util.LinkedList;

/**
 * Reuses capture bitmaps: get() hands out a free bitmap of the asked size or a new one, and
 * recycle() / put() return one to the pool.
 */
public final class BitmapPool {
    public static final BitmapPool INSTANCE = new BitmapPool();
    private static final int MAX_SIZE = 10;
    private final LinkedList<Bitmap> free = new LinkedList<>();

    public synchronized Bitmap get(int width, int height) {
        for (Bitmap bitmap : free) {
            if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
                free.remove(bitmap);
                bitmap.eraseColor(0);
                return bitmap;
            }
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public synchronized void recycle(Bitmap bitmap) {
        if (bitmap.isRecycled() || free.contains(bitmap)) {
            return;
        }
        free.addFirst(bitmap);
        if (free.size() > MAX_SIZE) {
            free.removeLast().recycle();
        }
    }

    public static void put(Bitmap bitmap) {
        INSTANCE.recycle(bitmap);
    }
}
