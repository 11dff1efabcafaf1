/*
 * Reads the system display density once, when the class is first initialized.
 */
package app.lifecycle;

import android.content.res.Resources;

public abstract class DisplayUtils {
    public static final float density;

    static {
        density = Resources.getSystem().getDisplayMetrics().density;
    }
}
