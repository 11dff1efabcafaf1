// Stand-in for androidx.core's WindowInsetsControllerCompat implementation under R8's name: hands on to the
// real controller. setAppearance(types) = hide(types); applyInsets() = swipe-to-show bars behaviour.
package controllers;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public abstract class WindowController {
    protected final WindowInsetsControllerCompat controller;

    protected WindowController(Window window, guard.ThreadGuard guard) {
        controller = new WindowInsetsControllerCompat(window, guard.view);
    }

    public void setAppearance(int types) {
        controller.hide(types);
    }

    public void applyInsets() {
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
