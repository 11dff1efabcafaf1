package threading;

import android.graphics.Paint;

/** The paint of one screenshot pass; reset() returns it to its defaults for the next pass. */
public final class ThreadGuard {
    public final Paint paint = new Paint();

    public void reset() {
        paint.reset();
    }
}
