/*
 * Builds one object for a RunnerActivity, chosen by kind: a saved-state view-model factory seeded
 * with the launch intent's extras, a fully-drawn report, a touch-sink wrapper given a kind-1
 * instance as its callback, a back-press dispatcher, or one of the activity's own components.
 */
package app.runner

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory
import callbacks.Callback

class ComponentLambda(val activity: RunnerActivity, val kind: Int) : Callback<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return SavedStateViewModelFactory(activity.application, activity, activity.intent?.extras)
            1 -> {
                activity.reportFullyDrawn()
                return Unit
            }
            2 -> return TouchEventSink(activity.touchSink, ComponentLambda(activity, 1))
            3 -> {
                val dispatcher = OnBackPressedDispatcher(BackPressedCallback(activity, 1))
                // Below API 33 nothing is registered; otherwise registration always happens on the
                // main looper, posted when called off the main thread and done directly on it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(ListenerAction(0, activity, dispatcher))
                    } else {
                        val forwarder = BackInvokedForwarder(0, dispatcher, activity)
                        activity.backInvoker.addCallback(forwarder)
                    }
                }
                return dispatcher
            }
            4 -> return activity.createComponent()
            else -> return activity.buildDefault()
        }
    }
}
