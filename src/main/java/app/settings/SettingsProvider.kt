/*
 * Parses a settings JSON object into SettingsData, filling defaults for missing keys, and also
 * serves several small factory and query interfaces. Which behavior each of those interfaces shows
 * is picked by the integer `variant` set at construction. Depending on that variant, the class
 * creates collections or executors, checks readiness and size, or writes a field. It also fetches
 * an installation token and id, falling back to empty strings when either lookup fails.
 */
package app.settings

import android.util.Log
import androidx.datastore.preferences.protobuf.i_2
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zzow
import common.Resettable
import features.FeatureFlags
import installations.InstallationToken
import installations.InstallationsClient
import installations.InstallationsHandle
import items.CountableItem
import items.ExecutorFactory
import items.SizedItem
import java.io.IOException
import java.io.OutputStream
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.tasks.await
import org.json.JSONException
import org.json.JSONObject
import reflect.NameProvider
import rpc.CollectionFactory
import rpc.FieldWriter
import rpc.ReadinessChecker
import rpc.ThreadFactories
import rpc.ValueRecorder
import session.SessionConfig
import sessions.InstallationIdResult
import settings.model.SettingsData
import settings.model.SettingsParser

/**
 * Every switch reads the public `variant` field on each call, so changing it later changes how all
 * of those methods behave.
 */
class SettingsProvider(
    @JvmField var variant: Int
) : SettingsService,
    Resettable,
    SettingsParser,
    NameProvider,
    ExecutorFactory,
    CollectionFactory,
    ReadinessChecker,
    ValueRecorder {

    /**
     * Variant 19 matches no branch in the switches below, so every switch takes its else path.
     */
    constructor() : this(19)

    // The second argument only distinguishes this constructor from the single-argument one.
    constructor(variant: Int, ignored: Int) : this(
        when (variant) {
            // Values in this list pass through unchanged and any other becomes 9: (26, 0) gives
            // 26, while (15, 0) gives 9.
            10, 11, 12, 26, 27, 28, 29 -> variant
            else -> 9
        }
    )

    /**
     * The source-typed constructors ignore their argument and only choose a fixed variant.
     */
    constructor(source: i_2) : this(3)

    constructor(source: SettingsOwner) : this(21)

    constructor(source: SettingsHost) : this(4)

    companion object {
        // Tag used by the warnings logged in fetchInstallationId.
        private const val TAG = "InstallationId"

        @JvmField
        var instance: SettingsProvider? = null

        // Only max_custom_exception_events is read (default 8); the other two fields are fixed at
        // 4 and 0. An absent "session" key reaches here as an empty object, so the default 8
        // applies.
        @JvmStatic
        fun parseSessionConfig(json: JSONObject) =
            SessionConfig(
                json.optInt("max_custom_exception_events", 8),
                4,
                0
            )
    }

    /**
     * Only "features" is read with getJSONObject, which throws JSONException when it is missing;
     * every other key falls back to a default through the opt* getters.
     */
    @Throws(JSONException::class)
    override fun parseSettings(requestInfo: AppSettingsRequest, settingsJson: JSONObject): SettingsData {
        val settingsVersion = settingsJson.optInt("settings_version", 0)
        // Seconds. Used only when "expires_at" is absent.
        val cacheDuration = settingsJson.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = settingsJson.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = settingsJson.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = settingsJson.optInt("on_demand_backoff_step_duration_seconds", 60)

        // Passing an empty object keeps all SessionConfig defaults instead of failing on a missing
        // "session".
        val sessionConfig = parseSessionConfig(
            if (settingsJson.has("session")) {
                settingsJson.getJSONObject("session")
            } else {
                JSONObject()
            }
        )
        val featuresJson = settingsJson.getJSONObject("features")
        val featureFlags =
            FeatureFlags(
                featuresJson.optBoolean("collect_reports", true),
                featuresJson.optBoolean("collect_anrs", false),
                featuresJson.optBoolean("collect_build_ids", false)
            )

        // Without "expires_at" the expiry is now plus the cache duration, e.g. 3600 s gives now +
        // 3,600,000 ms. Converting to Long before multiplying keeps large durations from
        // overflowing Int.
        val expiresAtMillis =
            if (!settingsJson.has("expires_at")) {
                cacheDuration.toLong() * 1000 + System.currentTimeMillis()
            } else {
                settingsJson.optLong("expires_at")
            }

        return SettingsData(
            expiresAtMillis,
            sessionConfig,
            featureFlags,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    /**
     * Nothing is held that would need clearing.
     */
    override fun reset() {}

    /**
     * Variant 22 only skips the field. Every other variant casts the value to OutputStream and
     * copies it, so a value of another type throws ClassCastException. The result is 0 in both
     * cases.
     */
    @Throws(IOException::class)
    override fun writeTo(fieldWriter: FieldWriter, fieldNumber: Int, value: Any?, indexed: Int): Int {
        when (variant) {
            22 -> fieldWriter.skip(fieldNumber)
            else -> fieldWriter.copyTo(value as OutputStream, fieldNumber)
        }
        return 0
    }

    /**
     * Variant 16 gives a sorted set, 17 a list, and anything else a sorted map. The sorted ones
     * throw ClassCastException on insert unless elements are mutually comparable.
     */
    override fun newCollection(): Any = when (variant) {
        16 -> TreeSet<Any>()
        17 -> ArrayList<Any>()
        else -> TreeMap<Any, Any>()
    }

    override fun newExecutor(): ExecutorService = when (variant) {
        // Variant 24 builds a one-thread scheduled pool. The remove-on-cancel policy is set
        // through reflection so cancelled timers leave the queue at once; a runtime without that
        // method keeps the default. Other checked reflection failures are wrapped in
        // RuntimeException.
        24 -> {
            val service = Executors.newScheduledThreadPool(1, ThreadFactories.named("grpc-timer-%d"))
            try {
                service.javaClass.getMethod("setRemoveOnCancelPolicy", Boolean::class.javaPrimitiveType)
                    .invoke(service, true)
            } catch (e: NoSuchMethodException) {
                // Not available on this runtime; the default cancel policy stays.
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
            // The wrapper hides the pool's configuration setters from callers while still
            // scheduling normally.
            Executors.unconfigurableScheduledExecutorService(service)
        }
        else -> Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"))
    }

    /**
     * Variant 20 treats the instance as CountableItem and the rest as SizedItem; an instance of
     * the other type throws ClassCastException. sizeOf uses the same split.
     */
    override fun isReady(instance: Any?): Boolean = when (variant) {
        20 -> (instance as CountableItem).isComplete()
        else -> (instance as SizedItem).isAvailable()
    }

    override fun sizeOf(instance: Any?): Int = when (variant) {
        20 -> (instance as CountableItem).count()
        else -> (instance as SizedItem).length()
    }

    /**
     * Values are discarded.
     */
    override fun recordValue(name: String, value: Long) {}

    /**
     * Both branches do an orderly shutdown in which already queued tasks still run; they differ
     * only in the cast.
     */
    override fun shutdownExecutor(executor: Any?) {
        when (variant) {
            24 -> (executor as ScheduledExecutorService).shutdown()
            else -> (executor as ExecutorService).shutdown()
        }
    }

    /**
     * The token and the id are awaited one after the other, each in its own try block, so a
     * failure in one leaves only that value empty. A null token trips `!!`, the catch handles it,
     * and the token stays "".
     */
    suspend fun fetchInstallationId(client: InstallationsHandle): InstallationIdResult {
        var authToken = ""
        try {
            val getTokenTaskResult = (client as InstallationsClient).getToken().await() as InstallationToken
            authToken = getTokenTaskResult.token!!
        } catch (e: Exception) {
            Log.w(TAG, "Error getting authentication token.", e)
        }

        var firebaseInstallationId = ""
        try {
            firebaseInstallationId = (client as InstallationsClient).getId().await() as String
        } catch (e: Exception) {
            Log.w(TAG, "Error getting Firebase installation id .", e)
        }

        // The id comes first and the token second.
        return InstallationIdResult(firebaseInstallationId, authToken)
    }

    override fun defaultName(): String? = null

    /**
     * Only variant 0 takes the first branch, whose result is converted to Int.
     */
    override fun zza(): Any = when (variant) {
        0 -> zzng.zzan().toInt()
        else -> zzow.zzc()
    }
}
