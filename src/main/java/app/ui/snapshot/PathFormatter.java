/*
 * Builds a debug string of a path's bounding box, e.g. "Path(bounds: RectF(0.0, 0.0, 10.0, 5.0))".
 */
package app.ui.snapshot;

import android.graphics.Path;
import android.graphics.RectF;

public abstract class PathFormatter {
    /**
     * Static scratch rect that every call overwrites.
     */
    public static final RectF bounds = new RectF();

    public static final String describe(Path path) {
        oa.o0_2.n(path, "<this>");
        path.computeBounds(bounds, false);
        return "Path(bounds: " + bounds + ')';
    }
}
