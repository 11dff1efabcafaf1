/*
 * Makes a pixel copy request synchronous. The caller enters a guard and queues the copy, whose
 * completion is posted to the handler thread. There, PixelCopyFinishListener releases the guard so
 * the waiting caller can continue.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.PixelCopy;
import android.view.Surface;

import oa.o0_2;

import v3.ThreadGuard;

public final class LockedScreenshotCopier extends ScreenshotCopier {
    public final PixelCopyFinishListener listener2 = new PixelCopyFinishListener(this);
    public final ThreadGuard lock = new ThreadGuard();


    @Override
    public boolean requestPixelCopy(Surface surface, Rect rect, Bitmap bitmap) {
        o0_2.n(rect, "srcRect");
        o0_2.n(bitmap, "bitmap");
        this.lock.enter();
        boolean requested = false;
        try {
            // If the request throws, no completion callback is scheduled, so the wait is skipped
            // to avoid blocking with nothing left to release the guard.
            PixelCopy.request(surface, rect, bitmap, this.listener2, this.handler);
            requested = true;
        }
        catch(IllegalArgumentException unused_ex) {
        }
        // Block until the copy callback releases the guard.
        if(requested) {
            this.lock.await();
        }
        return requested;
    }
}
