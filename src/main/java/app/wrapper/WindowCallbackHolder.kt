package app.wrapper

import android.view.View
import android.view.Window
import app.lifecycle.WindowCallbackProvider
import app.support.FieldAccess

/**
 * Reads and replaces the callback of a root view's window (the decor view's mWindow). Moved out of
 * R8's merged MultiHolder (its state 27); the rest of MultiHolder doesn't build here.
 */
class WindowCallbackHolder(rootView: View) : WindowCallbackProvider {

    /**
     * The constructor throws if the field lookup gives null or something other than a Window.
     */
    @JvmField
    val buffer: Any? = FieldAccess.getFieldValue(rootView, "mWindow")!! as Window

    override fun getCallback2(): Window.Callback? = (buffer as Window).callback

    override fun setCallback2(callback: Window.Callback?) {
        (buffer as Window).callback = callback
    }
}
