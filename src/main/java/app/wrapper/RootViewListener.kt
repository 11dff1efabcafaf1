package app.wrapper

import android.os.Handler
import android.os.Looper
import android.view.View
import app.lifecycle.ChangeListener
import app.lifecycle.ViewAttachListener
import app.lifecycle.WindowManagerHook

/**
 * Hands every root view added to or removed from the window manager's list to the attach
 * listeners, on the main thread. Moved out of R8's merged MultiHolder (its state 26); the rest of
 * MultiHolder is AppCompat, WebView, billing and profile-installer internals that don't build here.
 */
class RootViewListener : ChangeListener {

    @JvmField
    val buffer: Any? = Handler(Looper.getMainLooper())

    override fun onAdded(view: Any?) {
        (view as View?)?.let { notifyViewListeners(it, ViewAttachListener::onViewAttached) }
    }

    override fun onRemoved(view: Any?) {
        (view as View?)?.let { notifyViewListeners(it, ViewAttachListener::onViewDetached) }
    }

    fun notifyViewListeners(view: View, action: (ViewAttachListener, View) -> Unit) {
        // Off the main thread the call is re-posted, which needs buffer to be the main-looper
        // Handler. The listeners are only read on the main thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            (buffer as Handler).post { notifyViewListeners(view, action) }
        } else {
            val listeners = WindowManagerHook.attachListeners
            val size = listeners.size
            for (i in 0 until size) {
                action.invoke(listeners[i], view)
            }
        }
    }
}
