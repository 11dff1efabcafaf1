// Stand-in for androidx.core's WindowCompat under R8's name: setLightStatusBar = setDecorFitsSystemWindows.
package arrays;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class ArrayUtils {
    private ArrayUtils() {}

    public static void setLightStatusBar(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
