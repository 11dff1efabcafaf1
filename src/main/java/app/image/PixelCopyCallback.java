package app.image;

import android.view.PixelCopy;

/**
 * Completion listener that ignores the result code. mode is stored, but no value changes its
 * behaviour.
 */
public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final int mode;

    public PixelCopyCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        // No mode needs any work once the copy has finished.
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
