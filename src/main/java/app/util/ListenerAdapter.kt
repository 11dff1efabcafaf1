package app.util

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to a function (kind tells the call sites apart).
 */
class ListenerAdapter(val kind: Int, val action: (Any?) -> Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        action(result)
    }
}
