package threading;

import android.graphics.Paint;

/**
 * Holds the Paint a screenshot capture draws with; reset puts it back to its defaults for the
 * next capture.
 */
public final class ThreadGuard {
    public final Paint paint = new Paint();

    public final void reset() {
        paint.reset();
    }
}
