/*
 * Routes Handler messages to one of four roles fixed at construction: dialog button clicks and
 * dismissals, draining a pending-batch queue, turning gesture payloads into replay tap, multi-tap
 * and long-press events, or relaying session updates into coroutines. Each constructor pairs a
 * mode number with the object that its branch later casts target to, so a mode and its target must
 * always match. handleMessage switches on mode first and then on message.what, and reads its
 * payload from message.obj or, for session updates, from message.data. Modes 2 and 3 run on the
 * main looper, mode 1 on the looper passed in, and mode 0 on the looper of the thread that builds
 * it.
 */
package graphics

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import batching.PendingBatchQueue
import gesture.GestureRecorder
import gesture.LongPressData
import gesture.MultiTapData
import gesture.PointerRecord
import gesture.PressPayload
import app.interaction.LegacyMultiTapEvent
import app.interaction.LongPressEvent
import app.interaction.MultiTapEvent
import app.interaction.TapEvent
import java.lang.ref.WeakReference
import session.SessionUpdateAction
import app.compose.touch.ReplayEventRecorder
import app.workprogress.EventEmitter
import app.workprogress.PendingBatch

public class MessageDispatcher : Handler {
    // Selects which role this handler plays, set by the constructor used
    public val mode: Int
    /**
     * Holds a CoroutineContext for mode 3, a GestureRecorder for 2, a PendingBatchQueue for 1, or
     * a WeakReference to a DialogInterface for 0.
     */
    public val target: Any

    /**
     * Used for session-update relay; the context becomes the scope for every update launched
     * later.
     */
    public constructor(
        dispatcher: CoroutineContext
    ) : super(Looper.getMainLooper()) {
        mode = 3
        target = dispatcher
    }

    public constructor(
        recorder: GestureRecorder
    ) : super(Looper.getMainLooper()) {
        mode = 2
        target = recorder
    }

    /**
     * The looper is supplied by the caller, so the queue drain runs on whichever thread owns that
     * looper.
     */
    public constructor(
        queue: PendingBatchQueue,
        looper: Looper
    ) : super(looper) {
        mode = 1
        target = queue
    }

    /**
     * Uses the no-argument Handler constructor, which binds to the calling thread's Looper; the
     * dialog is held weakly so this handler does not keep it alive.
     */
    public constructor(
        di: DialogInterface
    ) {
        mode = 0
        target = WeakReference(di)
    }

    public override fun handleMessage(
        message: Message
    ) : Unit {
        when (mode) {
            0 -> {
                val i = message.what
                // -1, -2 and -3 are DialogInterface's positive, negative and neutral button codes;
                // the listener gets the weakly held dialog, which is null once collected, while
                // what 1 dismisses the dialog carried in obj instead.
                if (i == -3 || i == -2 || i == -1) {
                    (message.obj as DialogInterface.OnClickListener).onClick((target as WeakReference<*>).get() as DialogInterface?, message.what)
                } else if (i == 1) {
                    (message.obj as DialogInterface).dismiss()
                }
            }
            1 -> {
                // Any what other than 1 skips the drain and goes straight to the superclass.
                if (message.what == 1) {
                    val pendingBatchQueue = target as PendingBatchQueue
                    // The loop is left only through the return below when the queue is empty, or
                    // by throwing, so batches added while one snapshot is walked are picked up by
                    // the next pass.
                    while (true) {
                        var pendingBatchesCount = 0
                        // The lock is held only to snapshot and clear the list, so producers can
                        // keep enqueuing while the copied batches are walked outside it; e.g.
                        // three pending batches give a three-slot array and an empty queue.
                        val pendingBatches = synchronized(pendingBatchQueue.lock) {
                            val count = pendingBatchQueue.pending.size
                            pendingBatchesCount = count
                            // This return exits handleMessage itself, not just the synchronized
                            // block.
                            if (count <= 0) return
                            val pendingBatches = arrayOfNulls<PendingBatch>(count)
                            pendingBatchQueue.pending.toArray(pendingBatches)
                            pendingBatchQueue.pending.clear()
                            pendingBatches
                        }

                        // Batches whose listener list is empty are passed over without any action.
                        for (i in 0 until pendingBatchesCount) {
                            val pendingBatch = pendingBatches[i]!!
                            val listenersCache = pendingBatch.listeners as ArrayList<*>
                            val size = listenersCache.size
                            if (size > 0) {
                                androidx.datastore.preferences.protobuf.i_2.w(listenersCache[0])
                                // A batch with any queued listener ends delivery with a NullPointerException
                                throw NullPointerException()
                            }
                        }
                    }
                }
                // Reached only for what values other than 1, since the drain loop never falls
                // through.
                super.handleMessage(message)
            }
            2 -> {
                // what 0 is a single tap, 1 a multi-tap and 2 a long press; any other value is
                // ignored.
                val i = message.what
                if (i == 0) {
                    val pressPayload = message.obj as PressPayload
                    val gestureRecorder = target as GestureRecorder
                    val replayRecorder = gestureRecorder.recorder
                    val timestampMs = pressPayload.timestamp
                    val normalized = pressPayload.pointers
                    val listener = pressPayload.legacyData
                    val replayInteractionHandler = replayRecorder.owner
                    // The tapped pointer id is wrapped in a one-element array to match the
                    // pointer-id array every event type here takes.
                    val intArray = IntArray(1)
                    val nextEventID = EventEmitter.nextId()
                    intArray[0] = pressPayload.pointerId
                    // Pointer paths are built relative to the replay handler's current frame.
                    val paths = ReplayEventRecorder.buildPathsOrNull(
                        normalized,
                        replayInteractionHandler.frame
                    )
                    val tapEvent = TapEvent(
                        nextEventID,
                        timestampMs,
                        intArray,
                        paths
                    )
                    // Single taps go through dispatch together with the payload's legacy data
                    // rather than through EventEmitter.emit.
                    replayInteractionHandler.owner.dispatch(tapEvent, listener)
                } else if (i == 1) {
                    val multiTapData = message.obj as MultiTapData
                    val pointerIds = multiTapData.pointerIds
                    val pointerCount = pointerIds.size
                    val normalized = multiTapData.pointers
                    val gestureRecorder = target as GestureRecorder
                    // Exactly two pointers give a MultiTapEvent emitted without legacy data; any
                    // other count, e.g. three, becomes a LegacyMultiTapEvent dispatched with the
                    // payload's listener.
                    if (pointerCount == 2) {
                        val replayRecorder = gestureRecorder.recorder
                        val timestampMs = multiTapData.timestamp
                        val replayInteractionHandler = replayRecorder.owner
                        val eventRecorder = replayInteractionHandler.owner
                        val nextEventID = EventEmitter.nextId()
                        val paths = ReplayEventRecorder.buildPathsOrNull(
                            normalized,
                            replayInteractionHandler.frame
                        )
                        val event = MultiTapEvent(
                            nextEventID,
                            timestampMs,
                            pointerIds,
                            paths
                        )
                        EventEmitter.emit(eventRecorder, event)
                    } else {
                        val replayRecorder = gestureRecorder.recorder
                        val timestampMs = multiTapData.timestamp
                        val listener = multiTapData.legacyData
                        val replayInteractionHandler = replayRecorder.owner
                        val nextEventID = EventEmitter.nextId()
                        val paths = ReplayEventRecorder.buildPathsOrNull(
                            normalized,
                            replayInteractionHandler.frame
                        )
                        val event = LegacyMultiTapEvent(
                            nextEventID,
                            timestampMs,
                            pointerIds,
                            paths
                        )
                        replayInteractionHandler.owner.dispatch(event, listener)
                    }
                } else if (i == 2) {
                    val longPressData = message.obj as LongPressData
                    // A long press is stamped with the time of delivery, not with a timestamp
                    // carried in the payload.
                    val currentTimeMillis = System.currentTimeMillis()
                    val gestureRecorder = target as GestureRecorder
                    // If the pointer has left activePointers before this message runs, the long
                    // press is dropped and nothing is emitted.
                    val pointerRecord = gestureRecorder.activePointers.get(longPressData.pointerId) as PointerRecord?
                    if (pointerRecord != null) {
                        val replayRecorder = gestureRecorder.recorder
                        val normalized = longPressData.pointers
                        val replayInteractionHandler = replayRecorder.owner
                        val eventRecorder = replayInteractionHandler.owner
                        val nextEventID = EventEmitter.nextId()
                        // The id is taken from the stored record rather than from the message.
                        val intArray = intArrayOf(pointerRecord.pointerId)
                        val paths = ReplayEventRecorder.buildPathsOrNull(
                            normalized,
                            replayInteractionHandler.frame
                        )
                        val event = LongPressEvent(
                            nextEventID,
                            currentTimeMillis,
                            intArray,
                            paths
                        )
                        EventEmitter.emit(eventRecorder, event)
                    }
                }
            }
            else -> {
                // what 3 is a session update; any other value is logged as unexpected and handed
                // to the superclass.
                if (message.what == 3) {
                    val bundle = message.data
                    // A missing bundle or key yields an empty string, so the action always
                    // receives a non-null value.
                    val stringExtra = bundle?.getString("SessionUpdateExtra") ?: ""
                    Log.d("SessionLifecycleClient", "Session update received: $stringExtra")
                    val backgroundContext = target as CoroutineContext
                    // A fresh scope is built on the stored context for each message; nothing here
                    // keeps or cancels it.
                    val scope = CoroutineScope(backgroundContext)
                    scope.launch(block = SessionUpdateAction(stringExtra, null))
                } else {
                    Log.w(
                        "SessionLifecycleClient",
                        "Received unexpected event from the SessionLifecycleService: $message"
                    )
                    super.handleMessage(message)
                }
            }
        }
    }
}
