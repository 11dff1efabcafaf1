/*
 * Runs one deferred delivery step chosen by kind. It can hand an activity result to its callback
 * or store it, report an IntentSender failure as a cancelled result, forward a value to a result
 * holder or observer, push a value or error into a stream, or step a media player's volume down
 * and release it at zero. target and payload are cast per kind, so a mismatched pairing fails with
 * ClassCastException when the runnable runs.
 */
package app.runner

import android.content.Intent
import android.content.IntentSender
import android.media.MediaPlayer
import android.util.Log
import androidx.activity.result.contract.ActivityResultContract
import activityresult.ResultInfo
import observers.ActivityResultHolder
import observers.ActivityResultObserver
import scale.ScaleState
import stream.StreamHandle
import flow.FlowOps
import kotlin.jvm.internal.Ref

class DispatchRunnable(
    val target: Any,
    val index: Int,
    val kind: Int,
    val payload: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val registry = target as ResultRegistry
                val result = (payload as ActivityResultContract.SynchronousResult<*>).value
                // A request code with no key drops the result without any other effect.
                val key = registry.rcToKey[index] as String? ?: return
                @Suppress("UNCHECKED_CAST")
                val pending = registry.keyToInfo[key] as ResultInfo<Any?>?
                if (pending == null || pending.callback == null) {
                    registry.pendingResults.remove(key)
                    registry.results[key] = result
                    return
                }
                val callback = pending.callback
                // Delivery happens only if the key was still pending, so repeated dispatches for
                // the same entry call back at most once.
                if (registry.pendingKeys.remove(key)) {
                    callback!!.onActivityResult(result)
                }
            }
            // Result code 0 is Activity.RESULT_CANCELED; the intent carries the
            // SendIntentException as an extra.
            1 -> (target as ResultRegistry).dispatch(
                index,
                0,
                Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", payload as IntentSender.SendIntentException)
            )
            2 -> {
                val holder = target as ActivityResultHolder
                holder.registry.dispatch(index, payload)
            }
            3 -> (target as ActivityResultObserver).dispatch(index, payload)
            4 -> {
                val state = target as ScaleState
                val stream = state.stream as StreamHandle<*>
                FlowOps.log(1, stream.javaClass.simpleName, "(%x) Stream received (%s): %s", *arrayOf<Any?>(System.identityHashCode(stream), index, payload))
                // Index 1 marks a value; any other index is treated as an error.
                if (index == 1) {
                    stream.emitValue(payload)
                } else {
                    stream.emitError(payload)
                }
            }
            else -> {
                val fadeVolume = target as Ref.FloatRef
                val player = payload as MediaPlayer
                // Each run lowers the volume by 0.5/index, clamped at 0. With index 4 and a start
                // of 0.5, the runs give 0.375, 0.25, 0.125 and 0, and the run that reaches 0
                // releases the player.
                fadeVolume.element -= 0.5f / index
                if (fadeVolume.element < 0.0f) {
                    fadeVolume.element = 0.0f
                }
                try {
                    val volume = fadeVolume.element
                    player.setVolume(volume, volume)
                } catch (e: Exception) {
                    Log.d("Extention", "fadeOutAndRelease: ${e.message}")
                }
                if (fadeVolume.element == 0.0f) {
                    player.release()
                }
            }
        }
    }
}
