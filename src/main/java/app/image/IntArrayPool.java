/*
 * A process-wide list of IntArrayHolder buffers; ScreenshotCopier locks on the list itself before
 * it touches it.
 */
package app.image;

import java.util.LinkedList;

public abstract class IntArrayPool {
    public static final LinkedList POOL = new LinkedList();
}
