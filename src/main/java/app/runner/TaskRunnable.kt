/*
 * Runs one posted action chosen by kind, casting target to whatever that branch needs. The actions
 * are: clearing a one-shot runnable, restarting an activity, delegating a constraint-tracked
 * worker, delivering Lottie results, persisting preferences, flushing a marked map, backfilling
 * indexes, collecting garbage, building overlays, or opening a stream. Kinds are matched through
 * nested when blocks, and any kind without a branch of its own reaches the final else, which
 * expects a ScaleState. Some branches create further TaskRunnables: kind 12 adds a kind-13
 * listener that cancels its monitor job, and kind 26 queues another kind-26 run after each
 * backfill. The private extension functions hold the longer branches.
 */
package app.runner

import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.m0_2
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import app.preferences.PreferenceStore
import app.ui.BitmapCanvas
import app.ui.TransitionUtils
import app.dispatch.Logger
import app.dispatch.RetryResult
import app.dispatch.FailureResult
import cytanex.AccessCollection
import graphics.DirectExecutor
import callbacks.Callback
import flow.FlowOps
import coroutines.CoroutineJob
import constraints.ConstraintsTracker
import constraints.DelegateJobs
import executors.TaskExecutor
import futures.ResultSuccess
import workerlogs.WorkerLogs
import workhost.TransitionHost
import lottie.utils.LogSink
import lottie.utils.Utils
import lottie.LottieTask
import lottie.LottieAnimationTask
import presenter.Presenter
import viewhost.ViewHost
import actions.BoundAction
import backfill.LogOwner
import storage.IndexBackfiller
import storage.LruGarbageCollector
import storage.ReferenceSet
import storage.GarbageResult
import storage.Database
import storage.RowCallback
import storage.OverlayBuilder
import documents.Document
import users.UserKey
import queue.AsyncQueue
import queue.TimerId
import handlers.PurchaseHandler
import garbage.CollectGarbageTask
import migration.MigrationTask
import stream.StreamHandle
import stream.StreamState
import stream.StreamCallback
import scale.ScaleState
import sidesheet.SideSheetSettle
import kotlin.jvm.internal.Ref
import tracking.TransitionTracker
import mapstore.MapBuffer
import mapstore.MapWriter
import requests.WriteRequest
import capture.CaptureStats
import java.io.InputStream
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import recreate.RecreateStatus
import recreate.RecreateReflection
import recreate.ActivityRecreateCallbacks

class TaskRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Runs the held runnable once and then clears it, so later runs of the same holder do
            // nothing; if run throws, the field is left set.
            0 -> {
                val holder = target as RunnableHolder
                val pending = holder.runnable
                if (pending != null) {
                    pending.run()
                    holder.runnable = null
                }
            }
            else -> when (kind) {
                1 -> FrameScheduler.drain(target as FrameScheduler)
                else -> when (kind) {
                    3 -> (target as Activity).restart()
                    else -> when (kind) {
                        4 -> {
                            // The ref's element is read when this runs, not when it was posted, so
                            // the callback assigned last is the one invoked; a null element skips
                            // the call.
                            val callback = (target as Ref.ObjectRef<*>).element as Callback<*>?
                            callback?.invoke()
                        }
                        // Every view in the list is set INVISIBLE, so each keeps its layout space.
                        5 -> TransitionUtils.setVisibility(View.INVISIBLE, target as ArrayList<View>)
                        6 -> {
                            val coordinator = target as androidx.fragment.app.i_2
                            // The message is logged only when verbose logging is enabled; after
                            // that, each entry of coordinator.c is cast to j_2 and handed the
                            // coordinator in list order.
                            if (BitmapCanvas.isLoggable(Log.VERBOSE)) {
                                Log.v("FragmentManager", "Transition for all operations has completed")
                            }
                            val ops = coordinator.c as List<*>
                            val iterator = ops.iterator()
                            while (iterator.hasNext()) {
                                (iterator.next() as androidx.fragment.app.j_2)
                                    .a.c(coordinator)
                            }
                        }
                        7 -> {
                            val fragment = target as Fragment
                            val owner = fragment.g0
                            val state = fragment.d
                            // The state held in fragment.d is passed to the controller, then the
                            // field is cleared so the fragment no longer keeps it.
                            owner.savedStateController.performRestore(state)
                            fragment.d = null
                        }
                        8 -> {
                            val items = (target as BitmapCanvas).items
                            val iterator = items.iterator()
                            while (iterator.hasNext()) {
                                val item = iterator.next()
                                item.javaClass
                            }
                        }
                        9 -> {
                            val binding = target as m0_2
                            val i = m0_2.i
                            // The checks run in order: when b is 0, c is set and ON_PAUSE is sent;
                            // then, if a is 0 and c is set, ON_STOP follows and d is set. One run
                            // can therefore send both events, pause first.
                            if (binding.b == 0) {
                                binding.c = true
                                binding.f.e(Lifecycle.Event.ON_PAUSE)
                            }
                            if (binding.a == 0 && binding.c) {
                                binding.f.e(Lifecycle.Event.ON_STOP)
                                binding.d = true
                            }
                        }
                        else -> when (kind) {
                            10 -> {
                                val collection = target as AccessCollection<*, *>
                                // Locks nest as collection.lock first, then the analytics monitor;
                                // code that takes both in the reverse order could deadlock with
                                // this. Inside, the collection is marked inactive, every logger
                                // flag is reset with dirty set, and closeable is closed while the
                                // lock is still held.
                                synchronized(collection.lock) {
                                    collection.active = false
                                    val logger = collection.analytics
                                    synchronized(logger) {
                                        Arrays.fill(logger.flags, false)
                                        logger.dirty = true
                                    }
                                    collection.closeable?.close()
                                }
                            }
                            11 -> {
                                val worker = target as CoroutineWorker
                                // worker.e is cancelled only once f holds a ResultSuccess;
                                // otherwise this run does nothing.
                                if (worker.f.value is ResultSuccess) {
                                    worker.e.cancel(null)
                                }
                            }
                            12 -> {
                                val worker = target as ConstraintTrackingWorker
                                // Nothing is delegated once h already holds ResultSuccess.
                                if (worker.h.value is ResultSuccess) return
                                val className = worker.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                                val logger = Logger.get()
                                // A null or empty class name, a null delegate and a missing work
                                // spec all fall through to the FailureResult set at the end of
                                // this branch.
                                if (className == null || className.isEmpty()) {
                                    logger.error(WorkerLogs.TAG, "No worker to delegate to.")
                                } else {
                                    // The delegate is created by the worker factory from the
                                    // stored class name, with worker.e passed along.
                                    worker.i = worker.workerFactory.createWorker(
                                        worker.applicationContext,
                                        className,
                                        worker.e
                                    )
                                    if (worker.i == null) {
                                        logger.debug(WorkerLogs.TAG, "No worker to delegate to.")
                                    } else {
                                        // The work spec is looked up in the work database by this
                                        // worker's id.
                                        val helper = TransitionHost.getInstance(worker.applicationContext)
                                        val spec = helper.workDatabase
                                            .workSpecDao()
                                            .get(worker.id.toString())
                                        if (spec != null) {
                                            val tracker = ConstraintsTracker(helper.trackers)
                                            val dispatcher = (helper.workTaskExecutor as TaskExecutor)
                                                .taskCoroutineDispatcher
                                            // The monitor job watches this spec's constraints; the
                                            // kind-13 listener added to h cancels that job once h
                                            // completes, whatever the outcome.
                                            val task = DelegateJobs.launchMonitor(tracker, spec, dispatcher, worker)
                                            worker.h.addListener(
                                                TaskRunnable(task, 13),
                                                DirectExecutor(1)
                                            )
                                            // When constraints are met, the delegate's startWork
                                            // future gets a kind-14 ListenerAction on
                                            // backgroundExecutor, and this branch returns without
                                            // setting h itself.
                                            if (tracker.areConstraintsMet(spec)) {
                                                logger.debug(WorkerLogs.TAG, "Constraints met for delegate $className")
                                                try {
                                                    val work = worker.i!!.startWork()
                                                    work.addListener(
                                                        ListenerAction(14, worker, work),
                                                        worker.backgroundExecutor
                                                    )
                                                    return
                                                } catch (throwable: Throwable) {
                                                    // The stack trace is logged only when the logger's
                                                    // minimum level admits DEBUG.
                                                    if (logger.minLevel <= Log.DEBUG) {
                                                        Log.d(
                                                            WorkerLogs.TAG,
                                                            "Delegated worker $className threw exception in startWork.",
                                                            throwable
                                                        )
                                                    }
                                                    // Under f's lock, g decides the outcome of a
                                                    // throwing startWork: set means RetryResult, clear
                                                    // means FailureResult.
                                                    synchronized(worker.f) {
                                                        if (worker.g) {
                                                            logger.debug(WorkerLogs.TAG, "Constraints were unmet, Retrying.")
                                                            worker.h.set(RetryResult())
                                                        } else {
                                                            worker.h.set(FailureResult())
                                                        }
                                                        return
                                                    }
                                                }
                                            }
                                            logger.debug(
                                                WorkerLogs.TAG,
                                                "Constraints not met for delegate $className. Requesting retry."
                                            )
                                            // Constraints that are unmet at start lead to a retry
                                            // request rather than a failure.
                                            worker.h.set(RetryResult())
                                            return
                                        }
                                    }
                                }
                                worker.h.set(FailureResult())
                            }
                            // The job is cancelled with no cause.
                            13 -> (target as CoroutineJob).cancel(null)
                            // The stream is closed, with any exception from closing suppressed.
                            14 -> Utils.closeQuietly(target as InputStream)
                            15 -> {
                                val task = target as LottieAnimationTask
                                val semaphore = task.drawingSemaphore
                                val drawable = task.compositionLayer
                                // The update is skipped when there is no composition layer. The
                                // semaphore keeps the progress update from overlapping other
                                // holders of drawingSemaphore. It is released in finally only
                                // after a successful acquire, and an interrupted wait restores the
                                // thread's interrupt flag instead of updating progress.
                                if (drawable != null) {
                                    try {
                                        semaphore.acquire()
                                        try {
                                            drawable.setProgress(task.animator.progress())
                                        } finally {
                                            semaphore.release()
                                        }
                                    } catch (interrupted: InterruptedException) {
                                        Thread.currentThread().interrupt()
                                    }
                                }
                            }
                            16 -> (target as LottieTask).notifyResult()
                            17 -> (target as PreferenceStore).writeBytes()
                            18 -> {
                                val presenter = target as Presenter
                                presenter.javaClass
                                (presenter.host as ViewHost).postFrame(BoundAction(presenter, 6))
                            }
                            19 -> (target as CarouselLayoutManager).s0()
                            21 -> {
                                val settle = target as SideSheetSettle
                                settle.pending = false
                                // While the drag helper is still settling, settle is called again
                                // with the same target state; otherwise x is applied with that
                                // state only when behavior.h equals 2.
                                val dragHelper = (settle.sheet as SideSheetBehavior<*>).i
                                if (dragHelper != null && dragHelper.isSettling) {
                                    settle.settle(settle.targetState)
                                } else {
                                    val behavior = settle.sheet as SideSheetBehavior<*>
                                    if (behavior.h == 2) {
                                        behavior.x(settle.targetState)
                                    }
                                }
                            }
                            22 -> (target as com.google.android.material.textfield.c_2).t(true)
                            23 -> {
                                val dropdown = target as com.google.android.material.textfield.j_2
                                // isPopupShowing is read once, and that same value goes both to t
                                // and into m.
                                val showing = dropdown.h.isPopupShowing
                                dropdown.t(showing)
                                dropdown.m = showing
                            }
                            24 -> (target as TextInputLayout).d.requestLayout()
                            25 -> (target as TransitionTracker).flushPending()
                            26 -> {
                                val task = target as LogOwner
                                val backfiller = task.backfiller as IndexBackfiller
                                backfiller.javaClass
                                // runTransaction returns the number of documents written, and that
                                // count is logged before the next run is queued.
                                val written = backfiller.persistence.runTransaction(
                                    "Backfill Indexes",
                                    BoundAction(backfiller, 18)
                                ) as Int
                                FlowOps.log(
                                    1,
                                    "IndexBackfiller",
                                    "Documents written: %s",
                                    *arrayOf<Any?>(written)
                                )
                                val delay = IndexBackfiller.backfillDelay
                                // Each run enqueues another kind-26 run after backfillDelay under
                                // INDEX_BACKFILL and keeps its handle in scheduledTask, so
                                // backfill repeats on that delay with the handle always pointing
                                // at the newest run.
                                task.scheduledTask = (task.queue as AsyncQueue).enqueueDelayed(
                                    TimerId.INDEX_BACKFILL,
                                    delay,
                                    TaskRunnable(task, 26)
                                )
                            }
                            27 -> {
                                val task = target as CollectGarbageTask
                                val collector = task.collector as LruGarbageCollector
                                val references = task.references as ReferenceSet
                                val garbage = collector
                                    .persistence
                                    .runTransaction(
                                        "Collect garbage",
                                        PurchaseHandler(4, collector, references)
                                    ) as GarbageResult
                                // collected is set and notifyDone called only after the collection
                                // transaction returns.
                                task.collected = true
                                task.notifyDone()
                            }
                            28 -> {
                                val migration = target as MigrationTask
                                // A one-element array serves as a flag the row callback can set;
                                // overlays are built only when it ends up true.
                                val found = arrayOf(false)
                                val database = migration.database as Database
                                database.query("SELECT migration_name FROM data_migrations")
                                    .forEach(RowCallback(found, 3))
                                if (found[0]) {
                                    // Distinct uids from mutation_queues go into a set, so each
                                    // user is processed once.
                                    val uids = HashSet<String>()
                                    database.query("SELECT DISTINCT uid FROM mutation_queues")
                                        .forEach(RowCallback(uids, 4))
                                    val query = database.queryEngine
                                    val iterator = uids.iterator()
                                    while (iterator.hasNext()) {
                                        val user = UserKey(iterator.next())
                                        val result = database.queryDocuments(user, database.buildQuery(user))
                                        // The keys of every document in the user's query result
                                        // are pooled and looked up in one call, and the builder
                                        // applies that lookup together with the user's index and a
                                        // freshly built query.
                                        val keys = HashSet<Any?>()
                                        val docs = (result as androidx.appcompat.widget.t_2).i()
                                        val it = docs.iterator()
                                        while (it.hasNext()) {
                                            keys.addAll((it.next() as Document).keys())
                                        }
                                        val builder = OverlayBuilder(
                                            query,
                                            result,
                                            database.fetchIndex(user),
                                            database.buildQuery(user)
                                        )
                                        builder.apply(query.lookup(keys))
                                    }
                                    // The BUILD_OVERLAYS row is deleted only after every user has
                                    // been processed, so if any user throws first, the row stays
                                    // and the migration is still listed.
                                    database.execute(
                                        "DELETE FROM data_migrations WHERE migration_name = ?",
                                        "BUILD_OVERLAYS"
                                    )
                                }
                            }
                            else -> {
                                val state = target as ScaleState
                                val stream = state.stream as StreamHandle<*>
                                val simpleName = stream.javaClass.simpleName
                                FlowOps.log(
                                    1,
                                    simpleName,
                                    "(%x) Stream is open",
                                    *arrayOf<Any?>(System.identityHashCode(stream))
                                )
                                // The stream is marked Open and its gate opened before any timeout
                                // is scheduled.
                                stream.state = StreamState.Open
                                stream.gate.open()
                                // The timeout is scheduled only when no subscription exists, so
                                // opening again does not stack a second one.
                                if (stream.subscription == null) {
                                    stream.subscription = stream.scheduler.schedule(
                                        stream.handler,
                                        StreamHandle.TIMEOUT,
                                        StreamCallback(stream, 1)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing until a result is set. A non-null value goes to the success listeners;
     * otherwise the exception goes to the failure listeners. Each listener list is copied under
     * this object's lock, so a listener that adds or removes listeners while being called does not
     * disturb the loop. With no failure listener, the error is only logged as a warning.
     */
    private fun LottieTask.notifyResult() {
        val result = result
        if (result == null) return
        val value = result.value
        if (value != null) {
            synchronized(this) {
                for (listener in ArrayList(successListeners)) {
                    listener.onResult(value)
                }
            }
        } else {
            val error = result.exception
            synchronized(this) {
                val listeners = ArrayList(failureListeners)
                if (listeners.isEmpty()) {
                    LogSink.warn("Lottie encountered an error but no failure listener was added:", error)
                } else {
                    for (listener in listeners) {
                        listener.onResult(error)
                    }
                }
            }
        }
    }

    /**
     * Waits on readGuard first, then serializes values under their own lock so one consistent
     * snapshot is written. writeGuard is held for the whole file write and released in finally,
     * even if the write throws; the text goes to backend.file as UTF-8 bytes.
     */
    private fun PreferenceStore.writeBytes() {
        this.readGuard.awaitRelease()
        val serialized = synchronized(this.values) {
            CaptureStats.serialize(this.values)
        }
        this.writeGuard.hold()
        try {
            val backend = this.backend
            val bytes = serialized.toByteArray(Charsets.UTF_8)
            backend.writeBytes(backend.file, bytes)
        } finally {
            this.writeGuard.release()
        }
    }

    /**
     * pending is cleared before the buffer is read. Under this object's lock, a marked buffer is
     * copied under its own lock into an unmodifiable snapshot, and its mark is reset while the
     * same buffer is kept. The write happens outside both locks and only when a snapshot was
     * taken, so a second flush with no new mark writes nothing.
     */
    private fun TransitionTracker.flushPending() {
        (this.pending as AtomicReference<Any?>).set(null)
        var snapshot: Map<Any?, Any?>? = null
        synchronized(this) {
            val marked = this.marked as AtomicMarkableReference<MapBuffer>
            if (marked.isMarked()) {
                val existing = marked.getReference()
                synchronized(existing) {
                    snapshot = Collections.unmodifiableMap(HashMap(existing.entries))
                }
                marked.set(marked.getReference(), false)
            }
        }
        val map = snapshot
        if (map != null) {
            val writeRequest = this.request as WriteRequest
            (writeRequest.writer as MapWriter).write(writeRequest.key as String, map, this.value)
        }
    }

    private fun Activity.restart() {
        val flags = RecreateStatus.flags
        // A finishing activity is left alone; from API 28 on, recreate is called directly.
        if (this.isFinishing) return
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.P) {
            val cls = RecreateReflection.activityClass
            this.recreate()
            return
        }
        val cls = RecreateReflection.activityClass
        var isLegacy = false
        // On API 26 and 27 the reflective path needs recreateMethod; without it, or when neither
        // restart field was resolved, the plain recreate at the end is used.
        if (sdk == 26 || sdk == 27) {
            isLegacy = true
        }
        val method = RecreateReflection.recreateMethod
        if (!isLegacy || method != null) {
            if (RecreateReflection.restartFieldA == null && RecreateReflection.restartFieldB == null) {
                // no restart field
            } else {
                try {
                    // Token and instance come from reflective fields. Only when both are non-null
                    // are lifecycle callbacks registered and a k_2 posted before recreating, with
                    // a second k_2 posted in finally. On 26 and 27 the recreate goes through
                    // method with a fixed argument list; on other levels recreate is called.
                    val token = RecreateReflection.tokenField[this]
                    val instance = if (token != null) RecreateReflection.instanceField[this] else null
                    if (token != null && instance != null) {
                        val application = this.application
                        val callbacks = ActivityRecreateCallbacks(this)
                        application.registerActivityLifecycleCallbacks(callbacks)
                        val handler = RecreateReflection.handler
                        handler.post(androidx.appcompat.widget.k_2(callbacks, token, 2))
                        try {
                            if (isLegacy) {
                                method!!.invoke(
                                    instance, *arrayOf<Any?>(
                                        token, null, null, 0, java.lang.Boolean.FALSE, null, null, false, false
                                    )
                                )
                            } else {
                                this.recreate()
                            }
                        } finally {
                            handler.post(androidx.appcompat.widget.k_2(application, callbacks, 3))
                        }
                        return
                    }
                } catch (ignored: Throwable) {
                    // fall through to recreate
                }
            }
        }
        // Any throwable on the reflective path, and every case it does not handle, ends here with
        // a plain recreate.
        this.recreate()
    }
}
