package app.runner

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import activityresult.ResultInfo

/**
 * Hands activity results to launchers by request code (androidx ActivityResultRegistry): a result
 * whose launcher is not registered waits in results until it is.
 */
open class ResultRegistry {
    @JvmField val rcToKey: MutableMap<Int, String> = HashMap()
    @JvmField val keyToInfo: MutableMap<String, ResultInfo<*>> = HashMap()
    @JvmField val pendingResults: MutableMap<String, Any?> = HashMap()
    @JvmField val results: MutableMap<String, Any?> = HashMap()
    @JvmField val pendingKeys: MutableList<String> = ArrayList()

    /** Dispatches a result an activity returned. False for an unknown request code. */
    fun dispatch(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        dispatch(requestCode, ActivityResult(resultCode, data))

    /** Dispatches an already parsed result (see DispatchRunnable kind 0). */
    fun dispatch(requestCode: Int, result: Any?): Boolean {
        if (rcToKey[requestCode] == null) return false
        DispatchRunnable(this, requestCode, 0, ActivityResultContract.SynchronousResult(result)).run()
        return true
    }
}
