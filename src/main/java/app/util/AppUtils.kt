/*
 * Groups static helpers in the companion with abstract hooks that subclasses implement. The
 * helpers cover several areas: running code under relaxed StrictMode, building a Bundle from
 * shared preferences, and moving Room-style queries onto a cached query dispatcher. Others save
 * and restore coroutine thread-context elements, find a Hilt entry point from any Context, and
 * track a parent view's pending fragment operations through reflection. updateThreadContext and
 * restoreThreadContext work as a pair: the value one returns is the old state the other takes.
 * callWithRecaptcha chooses between a token-first chain and a fallback chain, and both share one
 * retry continuation.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CancellationSignal
import android.os.StrictMode
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.x_2
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.ads.zzbcv
import com.google.android.gms.internal.ads.zzbup
import com.google.android.gms.internal.ads.zzfuu
import com.google.android.gms.internal.ads.zzfuv
import com.google.android.gms.internal.ads.zzfxn
import com.google.android.gms.internal.ads.zzfym
import com.google.android.gms.internal.firebase_auth_api.zzagm
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import cytanex.ContextKey
import androidx.room.RoomDatabase as QueryDatabase
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import adsclient.ClientConfig
import adsinternal.AdsRuntime
import app.lifecycle.Edge
import app.lifecycle.TransitionListener
import app.runner.PendingOpRunnable
import app.workprogress.RecaptchaTask
import checks.ElementChecks
import common.AdsLog
import common.QueryCallable
import dagger.hilt.EntryPoints as ComponentAccess
import continuation.TokenContinuation
import coroutines.DispatchScope
import effects.EffectsTag
import effects.MethodLookup
import fallback.RecaptchaFallback
import com.google.android.gms.common.Feature as AppSetIdKey
import fields.FieldReader
import folds.ContextFolds
import functional.ThreadContextState
import futures.FutureListener
import futures.FutureWaiter
import futures.PendingFuture
import matching.EntryMatcher
import pools.BufferPool
import search.IteratorSearch
import sessions.Session
import stepup.walkingapp.pedometer.steptracker.R
import params.ConsumeParams
import text.TextBuilders
import threads.WorkerThreadFactory
import updates.Update

abstract class AppUtils {

  constructor(kind: Int)

  constructor(owner: Any?)

  companion object {
    // A feature descriptor named app_set_id at version 1, and the only entry in FEATURES.
    @JvmField val APP_SET_ID = AppSetIdKey("app_set_id", 1L)
    @JvmField val FEATURES = arrayOf(APP_SET_ID)
    @JvmField val POOL = BufferPool(10)
    // Identity sentinel that updateThreadContext returns when the context holds no thread
    // elements, so restoreThreadContext can skip all work.
    @JvmField val NO_THREAD_ELEMENTS = ConsumeParams("NO_THREAD_ELEMENTS", 6)

    @JvmStatic
    fun runWithLaxStrictMode(context: Context, callable: Callable<*>): Any? {
      try {
        val threadPolicy = StrictMode.getThreadPolicy()
        try {
          StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads()
              .permitDiskWrites().build())
          return callable.call()
        } finally {
          // This sits in finally, so the caller's original policy comes back even when the
          // callable throws.
          StrictMode.setThreadPolicy(threadPolicy)
        }
      } catch (e: Throwable) {
        AdsLog.error("Unexpected exception.", e)
        zzbup.zza(context).zzh(e, "StrictModeUtil.runWithLaxStrictMode")
        return null
      }
    }

    /**
     * Reads the shared preference values described by a JSON array of
     * {"bk": bundle key, "sk": "[file/]key", "type": 0 string, 1 number, 2 boolean}.
     */
    @JvmStatic
    fun readSharedPrefsBundle(context: Context, spec: String?): Bundle {
      // A null, empty or malformed spec returns Bundle.EMPTY. Otherwise every entry is tried in
      // turn, and an entry that cannot be matched is skipped without an error.
      var array: JSONArray?
      if (!TextUtils.isEmpty(spec)) {
        try {
          array = JSONArray(spec)
        } catch (e: JSONException) {
          AdsLog.warning("JSON parsing error", e)
          array = null
        }
      } else {
        array = null
      }
      if (array == null) {
        return Bundle.EMPTY
      }
      val bundle = Bundle()
      for (i in 0 until array.length()) {
        val entry = array.optJSONObject(i)
        val bundleKey = entry.optString("bk")
        val storageKey = entry.optString("sk")
        // Maps the JSON type to internal codes: 0→1 string, 1→2 number, 2→3 boolean. A missing or
        // unknown type becomes 0, and that entry is skipped.
        val type = when (entry.optInt("type", -1)) {
          0 -> 1
          1 -> 2
          2 -> 3
          else -> 0
        }
        if (!TextUtils.isEmpty(bundleKey) && !TextUtils.isEmpty(storageKey) && type != 0) {
          // Splits the storage key at '/'. For example, "prefs/token" reads key "token" from file
          // "prefs", while "token" reads the default preferences. Three or more parts give a null
          // value, so nothing is stored.
          val parts = zzfym.zzb(zzfxn.zzc('/')).zze(storageKey)
          val value: Any?
          if (parts.size <= 2 && !parts.isEmpty()) {
            val preferences: SharedPreferences
            val name: Any?
            if (parts.size == 1) {
              preferences = PreferenceManager.getDefaultSharedPreferences(context)
              name = parts[0]
            } else {
              preferences = context.getSharedPreferences(parts[0] as String, 0)
              name = parts[1]
            }
            // Reads through getAll, so the stored object keeps its own type. A value whose type
            // does not match the requested one is dropped rather than converted.
            value = preferences.all[name as String]
          } else {
            value = null
          }
          if (value != null) {
            when (type) {
              1 -> if (value is String) {
                bundle.putString(bundleKey, value)
              }
              // Only Int, Long and Float values are accepted as numbers.
              2 -> if (value is Int) {
                bundle.putInt(bundleKey, value)
              } else if (value is Long) {
                bundle.putLong(bundleKey, value)
              } else if (value is Float) {
                bundle.putFloat(bundleKey, value)
              }
              else -> if (value is Boolean) {
                bundle.putBoolean(bundleKey, value)
              }
            }
          }
        }
      }
      return bundle
    }

    @JvmStatic
    fun clearStorageOnIdlessMode(context: Context?) {
      val config = ClientConfig.instance
      if (config.flags.zza(zzbcv.zzfX) as Boolean && context != null) {
        context.deleteDatabase("OfflineUpload.db")
      }
      try {
        val uploadStore = zzfuu.zzj(context)
        val pingStore = zzfuv.zzi(context)
        uploadStore.zzk()
        uploadStore.zzl()
        pingStore.zzj()
        if (config.flags.zza(zzbcv.zzda) as Boolean) {
          pingStore.zzk()
        }
        if (config.flags.zza(zzbcv.zzdb) as Boolean) {
          pingStore.zzl()
        }
      } catch (e: IOException) {
        AdsRuntime.instance.errorReporter.zzw(e, "clearStorageOnIdlessMode")
      }
    }

    @JvmStatic
    fun findFirst(list: LinkedList<Any?>, predicate: Function1<Any?, Boolean>): Any? {
      // Walks the list from the front, so the first match wins. findLast uses the same search over
      // a descending iterator to get the last match.
      val iterator = list.iterator()
      return IteratorSearch.find(iterator, predicate)
    }

    @JvmStatic
    fun newBuilder(prefix: String): StringBuilder {
      return TextBuilders.of(prefix)
    }

    @JvmStatic
    fun newWorkerPool(flag: Boolean): ExecutorService {
      val factory = WorkerThreadFactory(flag)
      // The thread count is processors minus one, clamped to between 2 and 4. For example, 8 cores
      // give 7, capped to 4; 2 cores give 1, raised to 2; 4 cores give 3.
      return Executors.newFixedThreadPool(
        Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), factory)
    }

    @JvmStatic
    fun findLast(list: LinkedList<Any?>, matcher: EntryMatcher): Any? {
      val iterator = list.descendingIterator()
      return IteratorSearch.find(iterator, matcher)
    }

    /** Runs [callable] on the database's query dispatcher, cancelling [signal] when the caller is cancelled. */
    @OptIn(DelicateCoroutinesApi::class)
    @JvmStatic
    suspend fun <R> runQuery(db: QueryDatabase, signal: CancellationSignal?, callable: Callable<R>): R {
      // When the database is open and inside a transaction, the callable runs inline on the caller
      // without a dispatcher switch.
      if (db.isOpen && db.inTransaction()) {
        return callable.call()
      }
      ElementChecks.verify(coroutineContext[ContextKey.KEY])
      val values = db.backingFieldMap
      // A dispatcher built from the query executor is cached in the database's field map under
      // "QueryDispatcher", so it is created once per database.
      var dispatcher = values["QueryDispatcher"]
      if (dispatcher == null) {
        dispatcher = db.queryExecutor.asCoroutineDispatcher()
        values["QueryDispatcher"] = dispatcher
      }
      val queryDispatcher = dispatcher as CoroutineDispatcher
      return suspendCancellableCoroutine { continuation ->
        val job = GlobalScope.launch(queryDispatcher) {
          try {
            continuation.resume(callable.call())
          } catch (e: Throwable) {
            // An exception from the callable is forwarded to the suspended caller instead of being
            // lost in the detached job.
            continuation.resumeWithException(e)
          }
        }
        continuation.invokeOnCancellation {
          signal?.cancel()
          job.cancel()
        }
      }
    }

    @JvmStatic
    suspend fun runCallable(db: QueryDatabase, callable: QueryCallable): Any? {
      if (db.isOpen && db.inTransaction()) {
        return callable.call()
      }
      ElementChecks.verify(coroutineContext[ContextKey.KEY])
      // Uses the same transaction shortcut as runQuery. Otherwise it switches to the database's
      // query context with withContext, which keeps structured cancellation but takes no
      // cancellation signal.
      return withContext(DispatchScope.queryContextOf(db)) { callable.call() }
    }

    @JvmStatic
    fun fromApplication(context: Context, entryPoint: Class<*>): Any? {
      val applicationContext = context.applicationContext
      val application: Application
      if (applicationContext is Application) {
        application = applicationContext
      } else {
        var current: Context = applicationContext
        do {
          if (current !is ContextWrapper) {
            throw IllegalStateException(
              "Could not find an Application in the given context: $applicationContext")
          }
          current = current.baseContext
        } while (current !is Application)
        application = current as Application
      }
      return ComponentAccess.get(application, entryPoint)
    }

    @JvmStatic
    fun rootView(activity: Activity): View? {
      val view: View? = activity.findViewById<ViewGroup>(android.R.id.content)
      // Returns null when the activity has no content view.
      return view?.rootView
    }

    @JvmStatic
    fun statusCodeString(code: Int): String {
      return when (code) {
        -1 -> "SUCCESS_CACHE"
        0 -> "SUCCESS"
        2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
        3 -> "SERVICE_DISABLED"
        4 -> "SIGN_IN_REQUIRED"
        5 -> "INVALID_ACCOUNT"
        6 -> "RESOLUTION_REQUIRED"
        7 -> "NETWORK_ERROR"
        8 -> "INTERNAL_ERROR"
        10 -> "DEVELOPER_ERROR"
        13 -> "ERROR"
        14 -> "INTERRUPTED"
        15 -> "TIMEOUT"
        16 -> "CANCELED"
        17 -> "API_NOT_CONNECTED"
        18 -> "DEAD_CLIENT"
        19 -> "REMOTE_EXCEPTION"
        20 -> "CONNECTION_SUSPENDED_DURING_CALL"
        21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
        22 -> "RECONNECTION_TIMED_OUT"
        else -> "unknown status code: $code"
      }
    }

    @JvmStatic
    fun isInteractionInvisible(view: View): Boolean {
      // The tag is compared with true, so a missing tag or a non-Boolean tag counts as false.
      return view.getTag(R.id.sl_tag_invisible_interactions) == true
    }

    /** Notifies [listener] about the fragments of the parent's pending special-effects operations. */
    @JvmStatic
    fun trackPendingOperations(fragment: Fragment, listener: TransitionListener) {
      // Returns without doing anything when the fragment has no view or its parent is not a View.
      val parent = fragment.view?.parent as? View ?: return
      val context = parent.context
      val cachedId = EffectsTag.id
      // The tag id is looked up by name while the cached value is 0
      if (cachedId != null && cachedId == 0) {
        val name = context.packageName + ":id/special_effects_controller_view_tag"
        // Any failure in the lookup leaves the cached id null, and the method then returns below.
        // A later call does not retry, because the retry check only passes when the id is 0.
        EffectsTag.id = runCatching {
          val resources = context.resources
          val value = TypedValue()
          resources.getValue(name, value, false)
          value.resourceId
        }.getOrNull()
      }
      val tagId = EffectsTag.id ?: return
      val controller = parent.getTag(tagId) ?: return
      try {
        // Reads the controller's pending operation list through reflection. If the field does not
        // exist, the NoSuchFieldException below ends the method silently.
        val operations = FieldReader.read(controller, "mPendingOperations") as ArrayList<*>? ?: return
        for (operation in operations) {
          val target = FieldReader.read(operation!!, "mFragment") as Fragment? ?: continue
          val runnable = PendingOpRunnable(15, listener, target)
          // The listener hears START right away. The completion runnable registered on the next
          // line reports the end once that operation finishes.
          listener.invoke(Edge.START, target)
          MethodLookup.find(operation.javaClass, "addCompletionListener", Unit::class.java, Runnable::class.java)
            .invoke(operation, runnable)
        }
      } catch (e: NoSuchFieldException) {
      }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun optStringOrNull(json: JSONObject, key: String): String? {
      // An absent key gives null. A present key goes through getString, which can throw
      // JSONException.
      return if (json.has(key)) json.getString(key) else null
    }

    @JvmStatic
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
      // The sentinel means updateThreadContext changed nothing, so there is nothing to undo.
      if (oldState === NO_THREAD_ELEMENTS) {
        return
      }
      if (oldState !is ThreadContextState) {
        @Suppress("UNCHECKED_CAST")
        val element = context.fold<Any?>(null, ContextFolds.FIND_ELEMENT) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
        return
      }
      val elements = oldState.elements
      // Elements are restored last to first, so changes unwind in the reverse of the order they
      // were applied.
      for (i in elements.size - 1 downTo 0) {
        elements[i]!!.restoreThreadContext(context, oldState.values[i])
      }
    }

    @JvmStatic
    fun toIso8601String(time: Long): String {
      // A new formatter is built on each call because SimpleDateFormat is not thread-safe. For
      // example, 0 formats as "1970-01-01T00:00:00.000Z".
      val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
      format.timeZone = TimeZone.getTimeZone("UTC")
      return format.format(time)
    }

    @JvmStatic
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
      var state = countOrElement
      if (state == null) {
        // With no precomputed count, the thread-context elements in the context are counted by
        // folding over it.
        state = context.fold<Any?>(0, ContextFolds.COUNT)!!
      }
      return if (state == 0) {
        NO_THREAD_ELEMENTS
      } else if (state is Int) {
        // For a count greater than zero, the fold fills a ThreadContextState with each element's
        // previous value, ready to be passed back to restoreThreadContext.
        context.fold(ThreadContextState(context, state), ContextFolds.UPDATE_STATE)
      } else {
        @Suppress("UNCHECKED_CAST")
        (state as ThreadContextElement<Any?>).updateThreadContext(context)
      }
    }
  }

  abstract fun callWithToken(token: String?): Task<Any?>

  /**
   * Compare-and-set style hooks that subclasses supply for a PendingFuture's listener, value and
   * waiter fields. The put methods set a waiter's link and thread.
   */
  abstract fun casListeners(future: PendingFuture, expect: FutureListener?, update: FutureListener?): Boolean

  abstract fun casValue(future: PendingFuture, expect: Any?, update: Any?): Boolean

  abstract fun casWaiters(future: PendingFuture, expect: FutureWaiter?, update: FutureWaiter?): Boolean

  abstract fun describe(): String

  abstract fun createSession(scope: DispatchScope): Session

  abstract fun putNext(waiter: FutureWaiter, next: FutureWaiter?)

  abstract fun putThread(waiter: FutureWaiter, thread: Thread?)

  abstract fun prepare()

  abstract fun dispose()

  abstract fun handle(update: Update)

  open fun callWithRecaptcha(auth: FirebaseAuth, identifier: String?, action: RecaptchaAction): Task<Any?> {
    val retry = TokenContinuation(this, 19)
    // The helper is read while holding the auth object's lock. Its config is then checked under
    // the helper's own lock object.
    val helper: x_2? = synchronized(auth) { auth.j }
    if (helper != null) {
      val enabled = synchronized(helper.a) {
        val config = helper.c as zzagm?
        config != null && config.zzc("EMAIL_PASSWORD_PROVIDER")
      }
      // When the config enables "EMAIL_PASSWORD_PROVIDER", the helper's token task runs first,
      // then the retry continuation, then a RecaptchaTask.
      if (enabled) {
        val task = helper.e(identifier, false, action)
        val next = RecaptchaTask(identifier, helper, action, retry)
        return task.continueWithTask(retry).continueWithTask(next)
      }
    }
    // With no helper or the provider disabled, callWithToken(null) runs first, and a
    // RecaptchaFallback that reuses the same retry continuation follows it.
    return callWithToken(null).continueWithTask(RecaptchaFallback(action, auth, identifier, retry))
  }
}
