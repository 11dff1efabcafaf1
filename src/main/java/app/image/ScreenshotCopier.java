/*
 * Copies the pixels of a view's window surface into a bitmap. copyViewPixels reads the surface
 * from the view's parent through a private field and builds a source rectangle offset by the popup
 * inset. It then asks requestPixelCopy for the copy, which a subclass may make wait for
 * completion. When the target node starts above the top edge, rows are shifted down using a row
 * buffer borrowed from IntArrayPool, which is then returned and pruned. A rejected request clears
 * the bitmap to transparent.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.View;
import android.view.ViewParent;

import app.replay.wireframe.ViewNode;
import app.replay.wireframe.WindowNode;

import java.util.Iterator;
import java.util.LinkedList;

import app.support.FieldAccess;

import oa.o0_2;

import kotlin.ranges.IntProgression;

public class ScreenshotCopier extends PixelCopyBase {
    public final PixelCopyCallback listener;

    public ScreenshotCopier() {
        super();
        this.listener = new PixelCopyCallback(1);
    }

    public final void copyViewPixels(View view, WindowNode surface, ViewNode target, Bitmap bitmap) {
        Surface surface2;
        o0_2.n(view, "view");
        try {
            ViewParent parent = view.getParent();
            // Only a missing field returns early; a null parent or null field leaves the surface
            // null, and then the bitmap is left untouched.
            surface2 = parent == null ? null : (Surface) FieldAccess.getPrivateField(parent, "mSurface");
        } catch(NoSuchFieldException noSuchFieldException) {
            noSuchFieldException.printStackTrace();
            return;
        }
        int inset = PixelCopyBase.getPopupInset(view);
        // For example, inset 9 on a 100x50 view gives the source rect (9, 9, 109, 59).
        this.surfaceInsets.set(inset, inset, view.getWidth() + inset, view.getHeight() + inset);
        if(surface2 != null && surface2.isValid()) {
            if(this.requestPixelCopy(surface2, this.surfaceInsets, bitmap)) {
                // target must be non-null whenever the request succeeds.
                int top = target.rect.top;
                if(top < 0) {
                    // Move the rows down by the part of the view that lies above the surface.
                    int shiftedValue = -top;
                    int width = bitmap.getWidth();
                    LinkedList pool = IntArrayPool.POOL;
                    int[] array = null;
                    synchronized(pool) {
                        // The first unlocked buffer exactly one bitmap row wide is claimed;
                        // otherwise a new one is created and added. Either way it is locked and
                        // stamped with the current time.
                        for(Object item : pool) {
                            IntArrayHolder holder = (IntArrayHolder) item;
                            if(holder.isLocked || holder.pixels.length != width) {
                                continue;
                            }
                            holder.timestamp = System.currentTimeMillis();
                            holder.isLocked = true;
                            array = holder.pixels;
                            break;
                        }
                        if(array == null) {
                            IntArrayHolder newHolder = new IntArrayHolder(width);
                            IntArrayPool.POOL.add(newHolder);
                            newHolder.timestamp = System.currentTimeMillis();
                            newHolder.isLocked = true;
                            array = newHolder.pixels;
                        }
                    }
                    // Walk the rows bottom up so no row is overwritten before it is copied.
                    IntProgression rows = o0_2.U(o0_2.d0(0, bitmap.getHeight() - shiftedValue));
                    int last = rows.getLast();
                    int step = rows.getStep();
                    int y = rows.getFirst();
                    // This guard skips an empty progression, for instance when the shift is at
                    // least the bitmap height.
                    if(step > 0 && y <= last || step < 0 && last <= y) {
                        for(; true; y += step) {
                            // Each source row y lands at y + shift; with height 100 and shift 10,
                            // row 0 goes to row 10, and the top 10 rows keep what the copy wrote
                            // there.
                            bitmap.getPixels(array, 0, bitmap.getWidth(), 0, y, bitmap.getWidth(), 1);
                            bitmap.setPixels(array, 0, bitmap.getWidth(), 0, y + shiftedValue, bitmap.getWidth(), 1);
                            if(y == last) {
                                break;
                            }
                        }
                    }
                    o0_2.n(array, "value");
                    // On release, the buffer just used is unlocked and kept, while other unlocked
                    // buffers last used more than 10 seconds ago are removed.
                    long expiry = System.currentTimeMillis() - 10000L;
                    synchronized(IntArrayPool.POOL) {
                        Iterator iterator = IntArrayPool.POOL.iterator();
                        while(iterator.hasNext()) {
                            IntArrayHolder holder = (IntArrayHolder) iterator.next();
                            if(holder.pixels == array) {
                                holder.isLocked = false;
                                continue;
                            }
                            if(!holder.isLocked && holder.timestamp < expiry) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
            else {
                // A rejected request leaves the bitmap fully transparent rather than holding stale
                // pixels.
                bitmap.eraseColor(0);
            }
        }
    }

    /**
     * Returns as soon as the request is queued; the result arrives later on the handler thread
     * through listener.
     */
    public boolean requestPixelCopy(Surface surface, Rect rect, Bitmap bitmap) {
        o0_2.n(rect, "srcRect");
        o0_2.n(bitmap, "bitmap");
        try {
            PixelCopy.request(surface, rect, bitmap, this.listener, this.handler);
            return true;
        }
        catch(IllegalArgumentException unused_ex) {
            return false;
        }
    }
}
