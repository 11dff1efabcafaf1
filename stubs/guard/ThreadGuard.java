// Stand-in for androidx.core's SoftwareKeyboardControllerCompat under R8's name: the view a window
// insets controller works on.
package guard;

import android.view.View;

public final class ThreadGuard {
    public final View view;

    public ThreadGuard(View view) {
        this.view = view;
    }
}
