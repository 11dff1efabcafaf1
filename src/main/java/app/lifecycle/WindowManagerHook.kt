package app.lifecycle

import android.view.Choreographer
import android.view.View
import app.dispatch.FrameScanner
import app.wrapper.RootViewListener
import java.lang.reflect.Field

/**
 * Finds the root views through WindowManagerGlobal: its view list is swapped for an
 * ObservableList whose listener, RootViewListener, hands every added or removed root to the
 * attach listeners on the main thread. The frame callback wireframes each root once per frame
 * while it stays posted.
 */
object WindowManagerHook {

    @JvmField
    val choreographer: Choreographer = Choreographer.getInstance()

    @JvmField
    var windowManagerGlobal: Any? = null

    @JvmField
    var viewsField: Field? = null

    @JvmField
    var rootsField: Field? = null

    @JvmField
    val attachListeners = ArrayList<ViewAttachListener>()

    @JvmField
    val frameCallback: Choreographer.FrameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            FrameScanner.beginFrame()
            for (view in rootViews()) {
                FrameScanner.snapshotView(view)
            }
            FrameScanner.flushWireframes()
            choreographer.postFrameCallback(this)
        }
    }

    /** Hooks the view list once; roots already present are reported as attached. */
    @JvmStatic
    fun attach() {
        if (windowManagerGlobal != null) return
        val globalClass = Class.forName("android.view.WindowManagerGlobal")
        val global = globalClass.getMethod("getInstance").invoke(null)
        val views = globalClass.getDeclaredField("mViews").apply { isAccessible = true }
        val roots = globalClass.getDeclaredField("mRoots").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val current = views.get(global) as ArrayList<Any?>
        val listener = RootViewListener()
        views.set(global, ObservableList(current, listener))
        viewsField = views
        rootsField = roots
        windowManagerGlobal = global
        for (view in ArrayList(current)) {
            listener.onAdded(view)
        }
    }

    @JvmStatic
    fun rootViews(): List<View> {
        val global = windowManagerGlobal ?: return emptyList()
        return (viewsField!!.get(global) as List<*>).filterIsInstance<View>()
    }
}
