/*
 * A single class that switches on an integer kind to serve many unrelated interfaces. Its roles
 * are whole-file byte I/O, one SQL update, comparing two module version numbers, returning
 * measurement flag values, and turning an IBinder into a client interface. The companion object
 * holds static helpers: a main-thread check, an instrumented HTTP GET, and an intent-launch chain
 * in which launchAdOverlay calls launchOverlayIntent, which calls launchIntent. The companion
 * helpers share no state, and the instance methods read only kind.
 */
package app.dispatch

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.zzbcv
import com.google.android.gms.internal.ads.zzbla
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zznx
import com.google.android.gms.internal.measurement.zzod
import com.google.android.gms.internal.measurement.zzpn
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import app.buffer.FrameBuffer
import app.capture.CaptureMode
import app.capture.CaptureState
import app.check.NodeCheck
import app.display.ActivityFinder
import app.frames.FrameCaptureAction
import app.hooks.ObserverRegistry
import app.image.CaptureCondition
import app.image.CaptureTarget
import app.image.CaptureThread
import app.image.ViewMatcher
import app.lifecycle.ArgbColor
import app.lifecycle.ChangeListener
import app.lifecycle.WindowManagerHook
import app.offset.SkeletonOffset
import app.queue.QueueTools
import app.replay.wireframe.DrawFrame
import app.replay.wireframe.Skeleton
import app.replay.wireframe.UILayer
import app.replay.wireframe.WindowNode
import app.scan.ScanSupport
import app.session.CaptureScheduler
import app.session.HttpResult
import app.sorting.HandlerComparator
import app.stats.ScanStats
import app.storage.FileCodec
import app.tasks.CaptureTask
import app.traversal.NodeOffset
import app.ui.snapshot.HandlerFilters
import app.ui.snapshot.ViewScanner
import app.views.ViewTools
import app.windows.WindowLists

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections

import kotlin.jvm.internal.Ref

import m6.d2_2
import m6.m1_2

import p6.l0_2
import p6.r0_2

/**
 * kind chooses the branch in k, zza() and zza(o). The default 22 matches none of their explicit
 * cases, so it takes every else branch.
 */
@Suppress("UNCHECKED_CAST")
class TypedDispatcher @JvmOverloads constructor(var kind: Int = 22) : FileCodec,
    ChangeListener,
    p4.b_2,
    q6.g_2,
    com.google.android.gms.common.internal.s_2,
    w7.d_2,
    f8.g0_2,
    app.keystore.KeyResult {

    /**
     * Only kinds 1, 3, 6, 10, 11 and 12 are kept, and any other value becomes 0; extra is ignored.
     * For example, (11, 7) gives kind 11 and (20, 0) gives kind 0. None of the kept values is
     * checked by k, zza() or zza(o), so such an instance takes their else branches unless kind is
     * reassigned later.
     */
    constructor(kind: Int, extra: Int) : this(
        if (kind == 1 || kind == 3 || kind == 6 || kind in 10..12) kind else 0
    )

    /**
     * writeBytes replaces any existing content of the file rather than appending to it.
     */
    override fun write(file: File, bytes: ByteArray) {
        file.writeBytes(bytes)
    }

    override fun c(db: m2.c_2) {
        // Only rows whose last_enqueue_time is exactly 0 change, so running this a second time
        // finds nothing to update.
        db.t("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

    /**
     * The whole file is loaded into memory in one array, so its size is bounded by the heap.
     */
    override fun read(file: File): ByteArray {
        return file.readBytes()
    }

    /**
     * Whatever element arrives, the call to i_2.w is followed by a NullPointerException, so
     * neither this method nor onRemoved ever returns normally.
     */
    override fun onAdded(element: Any?) {
        androidx.datastore.preferences.protobuf.i_2.w(element)
        throw NullPointerException()
    }

    override fun onRemoved(element: Any?) {
        androidx.datastore.preferences.protobuf.i_2.w(element)
        throw NullPointerException()
    }

    /**
     * Field a holds the value from versions.b and field b holds the value from versions.a. Field c
     * records which one is chosen: 1 for b, -1 for a, and 0 for neither.
     */
    override fun k(context: Context, name: String, versions: w7.b_2): w7.c_2 {
        when (kind) {
            // Kind 20 prefers a. Any nonzero a sets c to -1 without querying b; otherwise b is
            // queried with true, and c becomes 1 only if b is nonzero.
            20 -> {
                val result = w7.c_2()
                result.a = versions.b(context, name)
                if (result.a != 0) {
                    result.c = -1
                } else {
                    result.b = versions.a(name, context, true)
                    if (result.b != 0) {
                        result.c = 1
                    }
                }
                return result
            }
            else -> {
                val result = w7.c_2()
                result.a = versions.b(context, name)
                val localVersion = result.a
                // The boolean passed to versions.a is false when a is already nonzero and true
                // when it is 0.
                val remoteVersion = if (localVersion != 0) versions.a(name, context, false) else versions.a(name, context, true)
                result.b = remoteVersion
                val storedLocal = result.a
                // 0 when neither version exists, otherwise 1 for the newer remote one and -1 for the local one
                val selection = if (!(storedLocal != 0 || remoteVersion != 0)) {
                    0
                } else {
                    // Ties favour a. With a=4 and b=4, c is -1; with a=3 and b=5, c is 1; with a=0
                    // and b=2, c is 1.
                    if (storedLocal < remoteVersion) 1 else -1
                }
                result.c = selection
                return result
            }
        }
    }

    /**
     * Each branch reads f8.w.a before returning one flag value chosen by kind. Kinds 23 to 28 each
     * map to one getter, and any other kind returns zzod.zza().
     */
    override fun zza(): Any? {
        when (kind) {
            23 -> {
                val flags = f8.w.a
                return zzpn.zzi()
            }
            24 -> {
                val flags = f8.w.a
                return zzpn.zze()
            }
            25 -> {
                val flags = f8.w.a
                return zzpn.zzb()
            }
            26 -> {
                val flags = f8.w.a
                // The value from zzae() is converted with toInt, so this branch always yields an
                // Int.
                return zzng.zzae().toInt()
            }
            27 -> {
                val flags = f8.w.a
                return zznx.zzb()
            }
            28 -> {
                val flags = f8.w.a
                return zznx.zza()
            }
            else -> {
                val flags = f8.w.a
                return zzod.zza()
            }
        }
    }

    /**
     * For kinds 13 and the default, queryLocalInterface returns the in-process implementation when
     * there is one. Otherwise a new proxy is wrapped around the binder, and a null binder yields
     * null.
     */
    override fun zza(o: Any?): Any? {
        return when (kind) {
            13 -> {
                val binder = o as IBinder?
                if (binder != null) {
                    val iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator")
                    if (iface is d2_2) iface else d2_2(binder)
                } else {
                    null
                }
            }
            14 -> {
                zzbla.zzb(o as IBinder?)
            }
            else -> {
                val binder2 = o as IBinder?
                if (binder2 != null) {
                    val iface2 = binder2.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator")
                    if (iface2 is m1_2) iface2 else m1_2(binder2)
                } else {
                    null
                }
            }
        }
    }

    companion object {

        /**
         * With withResult set, r0_2.B receives only intent.data, not the intent itself. The
         * resulting code goes to resultCallback.zzb, and the method returns true only when that
         * code is 5.
         */
        @JvmStatic
        fun launchIntent(
            context: Context,
            intent: Intent,
            listener: o6.c_2?,
            resultCallback: o6.a_2?,
            withResult: Boolean
        ): Boolean {
            if (withResult) {
                val data = intent.data
                var i = 0
                try {
                    i = r0_2.B(context, data)
                    if (listener != null) {
                        listener.zzg()
                    }
                } catch (e: ActivityNotFoundException) {
                    l0_2.j(e.message)
                    // ActivityNotFoundException is reported to the callback as code 6, so this
                    // path returns false.
                    i = 6
                }
                if (resultCallback != null) {
                    resultCallback.zzb(i)
                }
                return i == 5
            }
            // Without withResult, success is reported through zza(true) and failure through
            // zza(false). The listener's zzg is called only after a successful launch.
            try {
                l0_2.a("Launching an intent: " + intent.toURI())
                r0_2.p(context, intent)
                if (listener != null) {
                    listener.zzg()
                }
                if (resultCallback != null) {
                    resultCallback.zza(true)
                }
                return true
            } catch (e2: ActivityNotFoundException) {
                l0_2.j(e2.message)
                if (resultCallback != null) {
                    resultCallback.zza(false)
                }
                return false
            }
        }

        /**
         * A null overlayInfo is logged and returns false. A non-null h intent is launched as
         * given; otherwise a VIEW intent is built from the URL, MIME type, package, component, and
         * flag strings. Field j then decides which launchIntent path runs.
         */
        @JvmStatic
        fun launchOverlayIntent(
            context: Context,
            overlayInfo: o6.f_2?,
            listener: o6.c_2?,
            resultCallback: o6.a_2?
        ): Boolean {
            if (overlayInfo != null) {
                zzbcv.zza(context)
                val intent = overlayInfo.h
                if (intent != null) {
                    return launchIntent(context, intent, listener, resultCallback, overlayInfo.j)
                }
                val intentToLaunch = Intent()
                val stringUrl = overlayInfo.b
                // Without a URL there is nothing to view, so the method gives up before building
                // the rest of the intent.
                if (TextUtils.isEmpty(stringUrl)) {
                    l0_2.j("Open GMSG did not contain a URL.")
                    return false
                }
                val mimeType = overlayInfo.c
                val uri = Uri.parse(stringUrl)
                if (!TextUtils.isEmpty(mimeType)) {
                    intentToLaunch.setDataAndType(uri, mimeType)
                } else {
                    intentToLaunch.setData(uri)
                }
                intentToLaunch.setAction("android.intent.action.VIEW")
                val packageName = overlayInfo.d
                if (!TextUtils.isEmpty(packageName)) {
                    intentToLaunch.setPackage(packageName)
                }
                val unparsedClassName = overlayInfo.e
                if (!TextUtils.isEmpty(unparsedClassName)) {
                    // With limit 2, "com.x/com.x.Main" yields package "com.x" and class
                    // "com.x.Main", and "a/b/c" yields "a" and "b/c". A string with no slash, such
                    // as "com.x", fails and returns false.
                    val splitUnparsedClassName = unparsedClassName.split("/", limit = 2)
                    if (splitUnparsedClassName.size >= 2) {
                        intentToLaunch.setClassName(splitUnparsedClassName[0], splitUnparsedClassName[1])
                    } else {
                        val msg = "Could not parse component name from open GMSG: $unparsedClassName"
                        l0_2.j(msg)
                        return false
                    }
                }
                val flags = overlayInfo.f
                if (!TextUtils.isEmpty(flags)) {
                    var flagsInt = 0
                    try {
                        flagsInt = flags.toInt()
                    } catch (e: NumberFormatException) {
                        l0_2.j("Could not parse intent flags.")
                    }
                    // If parsing failed, flagsInt is still 0, and addFlags(0) leaves the intent's
                    // flags unchanged.
                    intentToLaunch.addFlags(flagsInt)
                }

                // If both flags are enabled, prefer the opt-out variant.
                if (m6.t_2.d.c.zza(zzbcv.zzev) as Boolean) {
                    intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intentToLaunch.putExtra("android.support.customtabs.extra.user_opt_out", true)
                } else if (m6.t_2.d.c.zza(zzbcv.zzeu) as Boolean) {
                    r0_2.D(context, intentToLaunch)
                }
                return launchIntent(context, intentToLaunch, listener, resultCallback, overlayInfo.j)
            }
            l0_2.j("No intent data for launcher overlay.")
            return false
        }

        /**
         * A thread without a Looper gets null from myLooper, so this returns false there.
         */
        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.myLooper() === Looper.getMainLooper()
        }

        /**
         * The connection is wrapped by Firebase Performance so that the request is monitored. A
         * malformed URL or an I/O failure propagates to the caller. Because connect() does network
         * I/O, Android rejects calling this on the main thread.
         */
        @JvmStatic
        fun openHttpConnection(url: String): HttpResult {
            val connection = FirebasePerfUrlConnection.instrument(
                URL(url).openConnection()
            ) as HttpURLConnection
            connection.setRequestMethod("GET")
            connection.connect()
            return HttpResult(connection)
        }

        @JvmStatic
        fun requireEmptyCollection() {
            val observers = ObserverRegistry.observers
            if (observers !is Collection<*> || !observers.isEmpty()) {
                val it = observers.iterator()
                if (it.hasNext()) {
                    androidx.datastore.preferences.protobuf.i_2.w(it.next())
                    throw NullPointerException()
                }
            }
        }

        /**
         * A parcel with k == 4 and a null c is handled as a click: the listeners are notified and
         * the launch info is opened through launchOverlayIntent, whose result is ignored. Any
         * other parcel starts AdActivity with the parcel in a Bundle.
         */
        @JvmStatic
        fun launchAdOverlay(context: Context, parcel: AdOverlayInfoParcel, shouldCallOnOverlayOpened: Boolean) {
            if (parcel.k == 4 && parcel.c == null) {
                val adListener = parcel.b
                adListener?.onAdClicked()
                val clickCallback = parcel.J
                if (clickCallback != null) {
                    clickCallback.zzdG()
                }
                val activity = parcel.d.zzi()
                val launchInfo = parcel.a
                // The activity from d.zzi() replaces the given context only when launchInfo
                // exists, its j flag is set, and the activity is non-null.
                val context2 = if (launchInfo == null || !launchInfo.j || activity == null) context else activity
                val launcher = l6.m_2.B.a
                val overlayCallback = if (launchInfo != null) launchInfo.i else null
                launchOverlayIntent(context2, launchInfo, parcel.i, overlayCallback)
                return
            }
            val intent = Intent()
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.B.d)
            intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)
            val bundle = Bundle(1)
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
            if (context !is Activity) {
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
                // started from a context that is not an Activity.
                intent.addFlags(268435456)
            }
            r0_2.p(context, intent)
        }
    }
}
