package app.lifecycle;

import android.view.View;

/** Hears of root views added to and removed from the window manager. */
public interface ViewAttachListener {
    void onViewAttached(View view);

    void onViewDetached(View view);
}
