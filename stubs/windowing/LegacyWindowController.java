// Stand-in for androidx.core's WindowInsetsControllerCompat Impl20 (below API 30) under R8's name.
package windowing;

import android.view.Window;

import controllers.WindowController;
import guard.ThreadGuard;

public final class LegacyWindowController extends WindowController {
    public LegacyWindowController(Window window, ThreadGuard guard) {
        super(window, guard);
    }
}
