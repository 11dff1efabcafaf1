/*
 * A reusable int buffer of fixed length; ScreenshotCopier reads and writes its lock flag and
 * last-use timestamp to share buffers through IntArrayPool.
 */
package app.image;

import androidx.datastore.preferences.protobuf.i_2;

public final class IntArrayHolder {
    public final int[] pixels;
    public boolean isLocked;
    public long timestamp;

    public IntArrayHolder(int size) {
        super();
        this.pixels = new int[size];
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("IntArrayHolder(size: ");
        sb.append(this.pixels.length);
        sb.append(", isLocked: ");
        return i_2.o(sb, this.isLocked, ')');
    }
}
