/*
 * Holds string-keyed preference values in memory and writes them out as JSON. Each put or remove
 * changes the map under its lock, then calls scheduleFlush, which runs at most one pending task
 * 500 ms later on a single-thread executor. flush cancels any pending task, serializes a snapshot
 * of the map, and writes it as UTF-8 bytes through the backend. Every read and write first calls
 * readGuard.awaitRelease; the constructor holds readGuard and hands a ShutdownHook to the
 * executor.
 */
package app.preferences

import app.concurrent.NamedThreadFactory
import app.preferences.values.BooleanValue
import app.preferences.values.DoubleValue
import app.preferences.values.FloatValue
import app.preferences.values.IntValue
import app.preferences.values.LongValue
import app.preferences.values.PrefValue
import app.preferences.values.StringValue
import app.runner.TaskRunnable
import app.stats.CaptureStats
import app.steps.util.ShutdownHook
import app.storage.PreferenceBackend
import kotlin.NoWhenBranchMatchedException as UnsupportedValueException
import app.util.ThreadGuard
import java.util.HashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PreferenceStore(val backend: PreferenceBackend) {

    /**
     * writeGuard is awaited only before scheduling a flush and before the backend write, not
     * before map access.
     */
    val readGuard = ThreadGuard()
    val writeGuard = ThreadGuard()

    /**
     * Caller threads and the scheduled task both use this map, so every access locks on the map
     * itself.
     */
    val values = HashMap<String, PrefValue>()

    /**
     * Read and replaced only while the executor's lock is held; volatile also makes the latest
     * future visible to other threads.
     */
    @Volatile
    var pendingFlush: ScheduledFuture<*>? = null

    /**
     * With one core thread, the constructor's hook and every scheduled task run one at a time.
     */
    val executor = ScheduledThreadPoolExecutor(1, NamedThreadFactory("Preferences", 0))

    init {
        readGuard.hold()
        CaptureStats.runOn(executor, ShutdownHook(this, 12))
    }

    /**
     * Batches bursts of writes: a put at t=0 schedules a task for t=500, and a put at t=200 finds
     * it still pending and schedules nothing.
     */
    fun scheduleFlush() {
        writeGuard.awaitRelease()
        synchronized(executor) {
            val existing = pendingFlush
            // A finished or cancelled future counts as absent, so the next write schedules a new
            // one.
            if (existing == null || existing.isDone) {
                pendingFlush = executor.schedule(TaskRunnable(this, 17), 500L, TimeUnit.MILLISECONDS)
            }
        }
    }

    fun putValue(key: String, value: PrefValue) {
        readGuard.awaitRelease()
        synchronized(values) {
            values[key] = value
        }
        scheduleFlush()
    }

    fun flush() {
        readGuard.awaitRelease()
        synchronized(executor) {
            val flush = pendingFlush
            // cancel(true) may interrupt the task if it is already running.
            if (flush != null) flush.cancel(true)
            pendingFlush = null
        }
        val json: String
        // The snapshot is taken under the map lock, but the backend write below runs after the
        // lock is released, so puts are not blocked during I/O.
        synchronized(values) {
            json = CaptureStats.serialize(values)
        }
        writeGuard.awaitRelease()
        backend.writeBytes(backend.target, json.toByteArray(java.nio.charset.Charset.forName("UTF-8")))
    }

    fun getString(key: String): String? {
        readGuard.awaitRelease()
        val pref = synchronized(values) { values[key] }
        if (pref == null) return null
        // A PrefValue subclass other than these six throws NoWhenBranchMatchedException, imported
        // here as UnsupportedValueException.
        val inner = when (pref) {
            is StringValue -> pref.value
            is FloatValue -> pref.value
            is IntValue -> pref.value
            is DoubleValue -> pref.value
            is BooleanValue -> pref.value
            is LongValue -> pref.value
            else -> throw UnsupportedValueException()
        }
        // Returns null for a missing key, but never converts a value: a stored IntValue(5) makes
        // getString throw IllegalArgumentException naming both types.
        if (inner is String) return inner
        throw IllegalArgumentException(
            "Expected a value of type " + String::class + ", but got " + inner.javaClass.kotlin + "!")
    }

    fun getInteger(key: String): Int? {
        readGuard.awaitRelease()
        val pref = synchronized(values) { values[key] }
        if (pref == null) return null
        val inner = when (pref) {
            is StringValue -> pref.value
            is FloatValue -> pref.value
            is IntValue -> pref.value
            is DoubleValue -> pref.value
            is BooleanValue -> pref.value
            is LongValue -> pref.value
            else -> throw UnsupportedValueException()
        }
        if (inner is Int) return inner
        throw IllegalArgumentException(
            "Expected a value of type " + Int::class + ", but got " + inner.javaClass.kotlin + "!")
    }

    fun getLong(key: String): Long? {
        readGuard.awaitRelease()
        val pref = synchronized(values) { values[key] }
        if (pref == null) return null
        val inner = when (pref) {
            is StringValue -> pref.value
            is FloatValue -> pref.value
            is IntValue -> pref.value
            is DoubleValue -> pref.value
            is BooleanValue -> pref.value
            is LongValue -> pref.value
            else -> throw UnsupportedValueException()
        }
        // Types must match exactly: an IntValue(5) fits in a Long, yet getLong still throws.
        if (inner is Long) return inner
        throw IllegalArgumentException(
            "Expected a value of type " + Long::class + ", but got " + inner.javaClass.kotlin + "!")
    }

    fun getBoolean(key: String): Boolean? {
        readGuard.awaitRelease()
        val pref = synchronized(values) { values[key] }
        if (pref == null) return null
        val inner = when (pref) {
            is StringValue -> pref.value
            is FloatValue -> pref.value
            is IntValue -> pref.value
            is DoubleValue -> pref.value
            is BooleanValue -> pref.value
            is LongValue -> pref.value
            else -> throw UnsupportedValueException()
        }
        if (inner is Boolean) return inner
        throw IllegalArgumentException(
            "Expected a value of type " + Boolean::class + ", but got " + inner.javaClass.kotlin + "!")
    }

    fun putString(key: String, value: String) {
        putValue(key, StringValue(value))
    }

    /**
     * Removing a missing key still schedules a flush.
     */
    fun remove(key: String) {
        readGuard.awaitRelease()
        synchronized(values) { values.remove(key) }
        scheduleFlush()
    }
}
