/*
 * Five untyped fields get their meaning from the constructor that filled them, which also sets
 * kind. In the alarm role, scheduleWaterReminder reads the reminder window and interval from
 * AppPrefs, picks the next alarm time and registers a wakeup broadcast to AlarmReceiverService. In
 * the database role, sumStepsForDate runs a SUM query through Room's coroutine executor. In the
 * callback role, zza and zzb send answers through the zzbzi in context, mark the zzflp in intent
 * as passed or failed, and hand it to whatever i_2.U returns. Each method casts fields to what its
 * own constructor stored, so an instance built for another role fails at the first cast.
 */
package app.signals

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import androidx.room.CoroutinesRoom
import com.google.android.gms.internal.ads.zzbcv
import com.google.android.gms.internal.ads.zzbek
import com.google.android.gms.internal.ads.zzbzi
import com.google.android.gms.internal.ads.zzbzp
import com.google.android.gms.internal.ads.zzflp
import com.google.android.gms.internal.ads.zzgfk
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomDatabase
import java.util.Calendar
import l6.m_2
import m6.t_2
import oa.q1_2
import oa.s0_2
import oa.y1_2
import oa.z1_2
import org.json.JSONException
import org.json.JSONObject
import p6.l0_2
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.services.AlarmReceiverService
import t9.b_2
import app.util.helpers.CommonUtils
import w6.i_2
import w6.r_2
import workprogress.ProgressHandler
import workprogress.ProgressTask

// Shared holder whose fields play different roles depending on [kind].
class ReminderManager : zzgfk<Any?> {
    /**
     * Selects the role: 1 for reminder scheduling, 0 for the Room query, 5 for the zzgfk
     * callbacks; 10 only changes toString.
     */
    @JvmField
    var kind: Int = 0
    @JvmField
    var source: Any? = null
    @JvmField
    var alarmManager: Any? = null
    @JvmField
    var context: Any? = null
    @JvmField
    var intent: Any? = null
    @JvmField
    var tag: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        if (kind == 6) {
            source = null
            alarmManager = null
            context = null
            intent = null
            tag = null
        }
    }

    constructor(kind: Int, variant: Int) {
        this.kind = kind
    }

    constructor(context: Context) : this(context, emptyList<Any>())

    /**
     * Scheduling role: dayList is kept in source, while the alarm service, the context, an intent
     * aimed at AlarmReceiverService and a log tag serve scheduleWaterReminder. The cast throws if
     * the system returns no alarm service.
     */
    constructor(context: Context, dayList: List<*>) {
        kind = 1
        source = dayList
        val systemService = context.getSystemService("alarm")
        alarmManager = systemService as AlarmManager
        this.context = context
        intent = Intent(context, AlarmReceiverService::class.java)
        tag = "ReminderManager"
    }

    /**
     * Database role: sumStepsForDate reads the database from source, and the other four fields
     * hold helpers built over the same database.
     */
    constructor(database: RoomDatabase) {
        kind = 0
        source = database
        alarmManager = ProgressTask(this, database, 7)
        context = ProgressHandler(this, database, 1)
        intent = SignalCallback(database, 0)
        tag = SignalCallback(database, 1)
    }

    constructor(source: Any?, alarmManager: Any?, context: Any?, intent: Any?, tag: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.alarmManager = alarmManager
        this.context = context
        this.intent = intent
        this.tag = tag
    }

    /**
     * Callback role: params and zzbzp let i_2.U find the logger, zzbzi receives answers, zzflp is
     * the log entry and the generator sits in tag.
     */
    constructor(generator: i_2, params: b_2, zzbzp: zzbzp, zzbzi: zzbzi, zzflp: zzflp) {
        kind = 5
        source = params
        alarmManager = zzbzp
        this.context = zzbzi
        this.intent = zzflp
        this.tag = generator
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): s0_2 {
        val signal = intent as z1_2?
        if (signal != null) {
            val binaries = tag as List<Nothing>?
            if (binaries != null) {
                return s0_2(source as List<Nothing>?, alarmManager as y1_2?, context as q1_2?, signal, binaries)
            }
        }
        val sb = StringBuilder()
        if (intent as z1_2? == null) {
            sb.append(" signal")
        }
        if (tag as List<*>? == null) {
            sb.append(" binaries")
        }
        throw IllegalStateException("Missing required properties:" + sb)
    }

    /**
     * Rows are matched with LIKE, so % or _ in date act as wildcards. A null date binds NULL,
     * which matches no row, and SQL SUM over no rows is NULL. The CancellationSignal lets Room
     * stop the query when the calling coroutine is cancelled.
     */
    suspend fun sumStepsForDate(date: String?): Int? {
        val sql = "SELECT SUM(steps.steps) FROM Steps WHERE date LIKE ?"
        val query = RoomSQLiteQuery.acquire(sql, 1)
        if (date == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, date)
        }
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(source as RoomDatabase, false, cancellationSignal, StepsQueryCallable(this, query, 0)) as Int?
    }

    /**
     * With the defaults (08:00 am to 08:00 pm, 15 minutes) and times on the same day as now: at
     * 10:00 the alarm is 10:15, at 07:00 it is 08:00, and at 21:00 it is the start plus 24 hours.
     * A window crossing midnight, such as 22:00 to 06:00, never counts as inside: at 23:00 the
     * third branch fires, and at 03:00 the second.
     */
    fun scheduleWaterReminder() {
        val startCalendar = CommonUtils.parseTime(AppPrefs.getString("ReminderStartTime", "08:00 am"))
        val endCalendar = CommonUtils.parseTime(AppPrefs.getString("ReminderEndTime", "08:00 pm"))
        val intervalMinutes = AppPrefs.getInt("RemindersInterval", 15)

        val nowCalendar = Calendar.getInstance()
        val alarmTime: Long

        // Inside the window: next interval; before it: at the start; after it: the start a day later.
        if (startCalendar.timeInMillis < nowCalendar.timeInMillis &&
            endCalendar.timeInMillis > nowCalendar.timeInMillis &&
            startCalendar.timeInMillis < endCalendar.timeInMillis) {
            alarmTime = nowCalendar.timeInMillis + intervalMinutes * 60000
        } else if (startCalendar.timeInMillis > nowCalendar.timeInMillis) {
            alarmTime = startCalendar.timeInMillis
        } else if (endCalendar.timeInMillis < nowCalendar.timeInMillis) {
            alarmTime = startCalendar.timeInMillis + 24L * 60L * 60L * 1000L
        } else {
            // Reached only when now equals the start or the end to the millisecond, because any
            // now strictly between them already meets the first branch.
            Log.w(tag as String, "Unhandled time condition")
            return
        }

        Log.d(tag as String, "Start Time: ${startCalendar.time}")
        Log.d(tag as String, "End Time: ${endCalendar.time}")
        Log.d(tag as String, "Current Time: ${nowCalendar.time}")
        Log.d(tag as String, "Alarm Time: $alarmTime")

        (intent as Intent).putExtra("NotificationType", "WATER")

        // The request code is the low 32 bits of the alarm time, and it is saved under
        // RequestCodeWaterReminder at the end.
        val requestCode = alarmTime.toInt()
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching pending intent with the
        // same request code. Android 12 and later require a mutability flag such as
        // FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getBroadcast(
            (context as Context), requestCode,
            intent as Intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        (alarmManager as AlarmManager).set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent)
        AppPrefs.putInt("RequestCodeWaterReminder", requestCode)
    }

    /**
     * Only kind 10 prints its fields; every other kind uses Object's default text.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> "RemoteEvent{snapshotVersion=" + source + ", targetChanges=" + alarmManager + ", targetMismatches=" + context + ", documentUpdates=" + intent + ", resolvedLimboDocuments=" + tag + '}'
            else -> super.toString()
        }
    }

    /**
     * Failure path. The throwable goes to m_2.B.g through zzv when the zzbcv.zzhp flag is on, and
     * through zzw otherwise. The entry is marked failed and passed on only when zzbek.zze is on
     * and a logger exists. The text sent to zzbzi gets an "Internal error. " prefix unless it is
     * the unsupported-format message, so "timeout" arrives as "Internal error. timeout".
     */
    override fun zza(th: Throwable) {
        val message = th.message
        if (t_2.d.c.zza(zzbcv.zzhp) as Boolean) {
            m_2.B.g.zzv(th, "SignalGeneratorImpl.generateSignals")
        } else {
            m_2.B.g.zzw(th, "SignalGeneratorImpl.generateSignals")
        }
        val logger = i_2.U(source as b_2, alarmManager as zzbzp)
        if (zzbek.zze.zze() as Boolean && logger != null) {
            val logEntry = intent as zzflp
            logEntry.zzh(th)
            logEntry.zzg(false)
            logger.zza(logEntry)
            logger.zzh()
        }
        try {
            val text = if ("Unknown format is no longer supported." != message) "Internal error. " + message else message
            (context as zzbzi).zzb(text)
        } catch (e1: RemoteException) {
            l0_2.h("", e1)
        }
    }

    /**
     * Success path. Q is set before any check. If the zzbcv.zzhk flag is off, the disabled message
     * is sent and logged and nothing else runs. Otherwise every return inside the try, including
     * the null, bad-JSON and empty request_id cases, still runs the finally, which hands the entry
     * to the logger when allowed.
     */
    override fun zzb(obj: Any?) {
        val params = source as b_2
        val queryInfo = obj as r_2?
        val logger = i_2.U(params, alarmManager as zzbzp)
        (tag as i_2).Q.set(true)
        if (!(t_2.d.c.zza(zzbcv.zzhk) as Boolean)) {
            try {
                (context as zzbzi).zzb("QueryInfo generation has been disabled.")
            } catch (e1: RemoteException) {
                l0_2.g("QueryInfo generation has been disabled." + e1.toString())
            }
            if (!(zzbek.zze.zze() as Boolean) || logger == null) {
                return
            }
            val logEntry = intent as zzflp
            logEntry.zzc("QueryInfo generation has been disabled.")
            logEntry.zzg(false)
            logger.zza(logEntry)
            logger.zzh()
            return
        }
        try {
            if (queryInfo == null) {
                (context as zzbzi).zzc(null, null, null)
                (intent as zzflp).zzg(true)
                return
            }
            val json: JSONObject
            try {
                json = JSONObject(queryInfo.b)
            } catch (e1: JSONException) {
                l0_2.j("Failed to create JSON object from the request string.")
                (context as zzbzi).zzb("Internal error for request JSON: " + e1.toString())
                val logEntry = intent as zzflp
                logEntry.zzh(e1)
                logEntry.zzg(false)
                m_2.B.g.zzw(e1, "SignalGeneratorImpl.generateSignals.onSuccess")
                return
            }
            if (TextUtils.isEmpty(json.optString("request_id", ""))) {
                l0_2.j("The request ID is empty in request JSON.")
                (context as zzbzi).zzb("Internal error: request ID is empty in request JSON.")
                val logEntry = intent as zzflp
                logEntry.zzc("Request ID empty")
                logEntry.zzg(false)
                return
            }
            val bundle = queryInfo.d
            val generator = tag as i_2
            // The -1 default stands for an absent key, so a stored -1 is also replaced: if G holds
            // -1, the bundle ends up with H's current value.
            if (generator.E && bundle != null && bundle.getInt(generator.G, -1) == -1) {
                bundle.putInt(generator.G, generator.H.get())
            }
            if (generator.D && bundle != null && TextUtils.isEmpty(bundle.getString(generator.F))) {
                // J is computed once, cached on the generator and reused for later bundles.
                if (TextUtils.isEmpty(generator.J)) {
                    generator.J = m_2.B.c.w(generator.b, generator.I.a)
                }
                bundle.putString(generator.F, generator.J)
            }
            (context as zzbzi).zzc(queryInfo.a, queryInfo.b, bundle)
            (intent as zzflp).zzg(true)
        } catch (e1: RemoteException) {
            val logEntry = intent as zzflp
            logEntry.zzh(e1)
            logEntry.zzg(false)
            l0_2.h("", e1)
            m_2.B.g.zzw(e1, "SignalGeneratorImpl.generateSignals.onSuccess")
        } finally {
            if (zzbek.zze.zze() as Boolean && logger != null) {
                logger.zza(intent as zzflp)
                logger.zzh()
            }
        }
    }
}
