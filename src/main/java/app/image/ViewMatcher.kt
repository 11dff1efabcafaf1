/*
 * Identity predicate against one view: tags 0 and 1 read a WeakViewHolder's reference, which never
 * matches once cleared; other tags use CaptureHolder.targetView().
 */
package app.image

import android.view.View
import kotlin.jvm.internal.Lambda

class ViewMatcher(val view: View, val tag: Int) : Lambda<Boolean>(1),
    Function1<Any, Boolean> {
    override fun invoke(it: Any): Boolean {
        return when (tag) {
            0 -> (it as WeakViewHolder).viewRef.get() === view
            1 -> (it as WeakViewHolder).viewRef.get() === view
            2 -> (it as CaptureHolder).targetView() === view
            else -> (it as CaptureHolder).targetView() === view
        }
    }
}
