// Stand-in for androidx.core's WindowInsetsControllerCompat Impl30 (API 30+) under R8's name.
package windowing;

import android.view.Window;

import controllers.WindowController;
import guard.ThreadGuard;

public final class ModernWindowController extends WindowController {
    public ModernWindowController(Window window, ThreadGuard guard) {
        super(window, guard);
    }
}
