/*
 * Completion listener for LockedScreenshotCopier that releases its owner's guard whatever the
 * result code, ending the caller's wait.
 */
package app.image;

import android.view.PixelCopy;

public final class PixelCopyFinishListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final LockedScreenshotCopier owner;

    public PixelCopyFinishListener(LockedScreenshotCopier owner) {
        this.owner = owner;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        this.owner.lock.release();
    }
}
