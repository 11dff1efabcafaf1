/*
 * Gets and sets a Window.Callback through getCallback2 and setCallback2.
 */
package app.lifecycle;

import android.view.Window;

public interface WindowCallbackProvider {
    Window.Callback getCallback2();

    void setCallback2(Window.Callback callback);
}
