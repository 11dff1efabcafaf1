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
import app.lifecycle.ScreenListener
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

@Suppress("UNCHECKED_CAST")
class TypedDispatcher @JvmOverloads constructor(var kind: Int = 22) : FileCodec,
    ChangeListener,
    p4.b_2,
    ScreenListener,
    q6.g_2,
    com.google.android.gms.common.internal.s_2,
    w7.d_2,
    f8.g0_2,
    app.keystore.KeyResult {

    constructor(kind: Int, extra: Int) : this(
        if (kind == 1 || kind == 3 || kind == 6 || kind in 10..12) kind else 0
    )

    override fun write(file: File, bytes: ByteArray) {
        file.writeBytes(bytes)
    }

    override fun onActivityStarted() {
    }

    override fun c(db: m2.c_2) {
        // Only rows holding exactly 0 change. Running it again matches nothing, since those rows
        // now hold -1.
        db.t("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

    override fun read(file: File): ByteArray {
        return file.readBytes()
    }

    override fun onActivityResumed() {
    }

    override fun onActivityPaused() {
    }

    override fun onActivityStopped() {
    }

    override fun onLastActivityDestroyed() {
    }

    /**
     * Paired with the removal in onLastActivityStopped, so the frame callback is only posted while
     * some activity is started.
     */
    override fun onFirstActivityStarted() {
        WindowManagerHook.choreographer.postFrameCallback(WindowManagerHook.frameCallback)
    }

    override fun onFirstActivityCreated() {
    }

    override fun onAdded(element: Any?) {
        androidx.datastore.preferences.protobuf.i_2.w(element)
        throw NullPointerException()
    }

    override fun onLastActivityStopped() {
        WindowManagerHook.choreographer.removeFrameCallback(WindowManagerHook.frameCallback)
    }

    override fun onRemoved(element: Any?) {
        androidx.datastore.preferences.protobuf.i_2.w(element)
        throw NullPointerException()
    }

    override fun k(context: Context, name: String, versions: w7.b_2): w7.c_2 {
        when (kind) {
            // A nonzero first lookup gives -1 at once, and b is never queried. Otherwise c becomes
            // 1 only when the second lookup is nonzero, and is left unchanged when it is 0.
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
                // The second lookup gets false only when the first one is nonzero.
                val remoteVersion = if (localVersion != 0) versions.a(name, context, false) else versions.a(name, context, true)
                result.b = remoteVersion
                val storedLocal = result.a
                // 0 when neither version exists, otherwise 1 for the newer remote one and -1 for the local one
                val selection = if (!(storedLocal != 0 || remoteVersion != 0)) {
                    0
                } else {
                    // Ties go to -1. For example, a=3 and b=5 give 1, a=5 and b=3 give -1, and a=4
                    // and b=4 give -1.
                    if (storedLocal < remoteVersion) 1 else -1
                }
                result.c = selection
                return result
            }
        }
    }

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

    override fun zza(o: Any?): Any? {
        return when (kind) {
            13 -> {
                // A null binder gives null. queryLocalInterface returns the in-process
                // implementation when there is one, and otherwise a proxy wraps the binder.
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

        @JvmStatic
        fun launchIntent(
            context: Context,
            intent: Intent,
            listener: o6.c_2?,
            resultCallback: o6.a_2?,
            withResult: Boolean
        ): Boolean {
            // Only result 5 counts as success. ActivityNotFoundException is turned into 6 and
            // still reported to resultCallback. Other exceptions propagate.
            if (withResult) {
                val data = intent.data
                var i = 0
                try {
                    i = r0_2.B(context, data)
                    // The listener hears only of a start that did not throw.
                    if (listener != null) {
                        listener.zzg()
                    }
                } catch (e: ActivityNotFoundException) {
                    l0_2.j(e.message)
                    i = 6
                }
                if (resultCallback != null) {
                    resultCallback.zzb(i)
                }
                return i == 5
            }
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
                // An explicit intent takes precedence, and the URL fields below are then ignored.
                if (intent != null) {
                    return launchIntent(context, intent, listener, resultCallback, overlayInfo.j)
                }
                val intentToLaunch = Intent()
                val stringUrl = overlayInfo.b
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
                    // The string is split at the first slash only. "a/b" gives package "a" and
                    // class "b", "a/b/c" gives "a" and "b/c", and text with no slash aborts the
                    // launch.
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
                        // Unparsable flags leave flagsInt at 0, and the launch still goes ahead
                        // without extra flags.
                        flagsInt = flags.toInt()
                    } catch (e: NumberFormatException) {
                        l0_2.j("Could not parse intent flags.")
                    }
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

        @JvmStatic
        fun isMainThread(): Boolean {
            // On a thread without a Looper, myLooper() is null, so this returns false.
            return Looper.myLooper() === Looper.getMainLooper()
        }

        @JvmStatic
        fun openHttpConnection(url: String): HttpResult {
            val connection = FirebasePerfUrlConnection.instrument(
                URL(url).openConnection()
            ) as HttpURLConnection
            connection.setRequestMethod("GET")
            // connect() blocks, so I/O errors surface here as IOException. On the main thread,
            // Android throws NetworkOnMainThreadException by default.
            connection.connect()
            return HttpResult(connection)
        }

        @JvmStatic
        fun requireEmptyCollection() {
            val observers = ObserverRegistry.observers
            // Returns normally only when the registry has no observers. The first element found
            // ends in NullPointerException.
            if (observers !is Collection<*> || !observers.isEmpty()) {
                val it = observers.iterator()
                if (it.hasNext()) {
                    androidx.datastore.preferences.protobuf.i_2.w(it.next())
                    throw NullPointerException()
                }
            }
        }

        @JvmStatic
        fun launchAdOverlay(context: Context, parcel: AdOverlayInfoParcel, shouldCallOnOverlayOpened: Boolean) {
            // With k 4 and no c, the click goes straight to launchOverlayIntent and AdActivity is
            // never started.
            if (parcel.k == 4 && parcel.c == null) {
                val adListener = parcel.b
                adListener?.onAdClicked()
                val clickCallback = parcel.J
                if (clickCallback != null) {
                    clickCallback.zzdG()
                }
                val activity = parcel.d.zzi()
                val launchInfo = parcel.a
                // The activity is used as the context only when launchInfo.j is set and an
                // activity exists.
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
            // The same key names both the bundle entry and the intent extra.
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
            if (context !is Activity) {
                intent.addFlags(268435456)
            }
            r0_2.p(context, intent)
        }

        @JvmStatic
        fun beginFrame() {
            if (CaptureState.mode != CaptureMode.NONE) {
                val context = requireNotNull(CaptureState.context)
                val tracker = CaptureState.layoutTracker
                tracker.frameTime = System.currentTimeMillis()
                val windowManager = context.getSystemService("window") as WindowManager
                val rotation = windowManager.defaultDisplay.rotation
                // Display rotation mapped to the wireframe orientation code
                tracker.orientation = if (rotation != 1) {
                    if (rotation != 2) {
                        if (rotation != 3) 1 else 4
                    } else {
                        2
                    }
                } else {
                    3
                }
                // changed is reset at frame start and set by snapshotView when a window node
                // differs. flushWireframes reads it to decide whether listeners hear of the frame.
                tracker.changed = false
            }
        }

        @JvmStatic
        fun flushWireframes() {
            if (CaptureState.mode == CaptureMode.NONE) return
            val tracker = CaptureState.layoutTracker
            val windows = WindowLists.windowsOf(tracker.windows.toList())
            val node = ae.o_2.x0(windows)
            var scheduled = false
            if (node != null) {
                val c: Rect
                // The first window of the list becomes the anchor and is moved to the origin. For
                // example, an anchor rect of (0,63,1080,2400) gives an offset of (0,-63). Once the
                // anchor is already shifted, c is moved back by the offset so it matches windows
                // that are not yet shifted.
                if (!tracker.offsetWindows.contains(node)) {
                    tracker.offset.set(-node.rect.left, -node.rect.top)
                    tracker.anchorWindow = node
                    c = node.rect
                } else {
                    val point = tracker.offset
                    if (point.x != 0 || point.y != 0) {
                        c = Rect(node.rect)
                        val point2 = tracker.offset
                        c.offset(-point2.x, -point2.y)
                    } else {
                        c = node.rect
                    }
                }
                for (window in windows) {
                    val skeletons = window.skeletons
                    if (skeletons != null) {
                        for (index in 0 until skeletons.size) {
                            skeletons[index].rect.apply {
                                // A MIN_VALUE or MAX_VALUE edge marks a side left open during the
                                // scan, such as the dim skeleton or a dimmed window reaching to
                                // the screen edge. Here it is closed with the anchor rect c. This
                                // runs before the shift below, so c must be in unshifted
                                // coordinates.
                                if (left == Int.MIN_VALUE) {
                                    left = c.left
                                }
                                if (top == Int.MIN_VALUE) {
                                    top = c.top
                                }
                                if (right == Int.MAX_VALUE) {
                                    right = c.right
                                }
                                if (bottom == Int.MAX_VALUE) {
                                    bottom = c.bottom
                                }
                            }
                        }
                    }
                    window.rect.apply {
                        if (left == Int.MIN_VALUE) {
                            left = c.left
                        }
                        if (top == Int.MIN_VALUE) {
                            top = c.top
                        }
                        if (right == Int.MAX_VALUE) {
                            right = c.right
                        }
                        if (bottom == Int.MAX_VALUE) {
                            bottom = c.bottom
                        }
                    }
                }
                val point4 = tracker.offset
                if (point4.x != 0 || point4.y != 0) {
                    val shift = SkeletonOffset(tracker, 11)
                    for (index in 0 until windows.size) {
                        val window = windows[index]
                        // offsetWindows holds the windows already shifted, so each window is moved
                        // only once even though flushes repeat.
                        if (!tracker.offsetWindows.contains(window)) {
                            val point5 = tracker.offset
                            window.rect.offset(point5.x, point5.y)
                            val skeletons = window.skeletons
                            if (skeletons != null) {
                                for (skeletonIndex in 0 until skeletons.size) {
                                    shift.invoke(skeletons[skeletonIndex])
                                }
                            }
                            ScanSupport.traverse(window, NodeOffset(6, tracker, shift))
                            tracker.offsetWindows.add(window)
                        }
                    }
                }
            }
            // Nanoseconds are converted to milliseconds, so 2_500_000 ns becomes 2.5f. The
            // counters are reset right after, so each flush reports only the work done since the
            // previous flush.
            val stats = ScanStats(
                ScanSupport.scanTimeNs / 1_000_000f,
                ScanSupport.scanCount,
                ScanSupport.describeTimeNs / 1_000_000f,
                ScanSupport.describeCount,
                ScanSupport.maskTimeNs / 1_000_000f,
                ScanSupport.maskCount,
                ScanSupport.skeletonTimeNs / 1_000_000f,
                ScanSupport.skeletonCount,
                ScanSupport.windowCount
            )
            ScanSupport.scanTimeNs = 0L
            ScanSupport.scanCount = 0
            ScanSupport.describeTimeNs = 0L
            ScanSupport.describeCount = 0
            ScanSupport.maskTimeNs = 0L
            ScanSupport.maskCount = 0
            ScanSupport.skeletonTimeNs = 0f
            ScanSupport.skeletonCount = 0
            ScanSupport.windowCount = 0
            val target = tracker.frameTime
            val firstRect = ae.o_2.x0(windows)?.rect
            val bounds: Rect = if (firstRect != null) Rect(firstRect) else Rect()
            val count = tracker.orientation
            val uil = listOf(UILayer("1", target, bounds, count, 1, windows))
            val frameToCapture = DrawFrame(uil)
            val frameHandler = tracker.frameHandler
            val isTriggered = tracker.changed
            val callback = frameHandler as FrameBuffer
            // With no windows, both frames are cleared so the next non-empty flush starts over
            // from a fresh first frame.
            if (ae.o_2.w0(uil).windows.isEmpty()) {
                CaptureState.status.capturing = false
                callback.firstFrame = null
                callback.captureFrame = null
            } else {
                // A frame is submitted when no capture is running, or when a frame is already
                // queued. The flag is true only if a first frame exists and nothing is queued.
                if (callback.captureFrame == null || callback.queuedFrame != null) {
                    CaptureState.frameSink.submit(frameToCapture, callback.firstFrame != null && callback.queuedFrame == null)
                }
                if (isTriggered) {
                    for (listener in CaptureState.listeners) {
                        listener.onNewWireframe(frameToCapture, stats)
                    }
                }
                if (CaptureState.mode == CaptureMode.WIREFRAME) {
                    return
                }
                // The first frame is only stored and returns without scheduleNext. A capture
                // starts on a later flush.
                if (callback.firstFrame == null) {
                    CaptureState.status.capturing = true
                    callback.firstFrame = frameToCapture
                    return
                }
                if (callback.captureFrame == null) {
                    val frameCapturer = CaptureState.screenshotCapturer
                    val maskProvider = CaptureState.maskProvider
                    frameCapturer.screenMasks = maskProvider?.onScreenMasksRequested()
                    callback.captureFrame = frameToCapture
                    (callback.scheduler as CaptureScheduler).stop()
                    val scheduler = frameCapturer.scheduler
                    val condition = CaptureCondition(frameCapturer, 1)
                    val action = FrameCaptureAction(5, frameCapturer, frameToCapture)
                    val task = CaptureTask(condition, action)
                    val worker = scheduler.worker as CaptureThread
                    // The same lock is taken twice. This works because Java monitors are
                    // reentrant. notifyAll wakes the worker waiting on the lock to pick up
                    // pendingTask.
                    synchronized(worker.lock) {
                        val busy = synchronized(worker.lock) {
                            worker.isAlive && worker.busy.get()
                        }
                        if (!busy && (task.condition as () -> Boolean).invoke()) {
                            worker.pendingTask = task
                            (worker.lock as java.lang.Object).notifyAll()
                            scheduled = true
                        }
                    }
                    CaptureState.status.capturing = scheduled
                    // If the worker was busy or the condition failed, both frames are cleared so
                    // the next flush does not wait on a capture that never started.
                    if (!scheduled) {
                        callback.firstFrame = null
                        callback.captureFrame = null
                    }
                    return
                }
                // While a capture runs, only one frame is held in queuedFrame. Later frames are
                // dropped until it is consumed.
                if (callback.queuedFrame != null) {
                    return
                }
                CaptureState.status.capturing = false
                callback.queuedFrame = frameToCapture
            }
            (callback.scheduler as CaptureScheduler).scheduleNext()
        }

        @JvmStatic
        fun snapshotView(view: View): Boolean {
            // With capture off, nothing is scanned and the view is reported as passing.
            if (CaptureState.mode == CaptureMode.NONE) return true
            val tracker = CaptureState.layoutTracker
            ScanSupport.scanCount++
            val nanotime = System.nanoTime()
            val rootNode: WindowNode? = try {
                // The flag is cleared before filtering, and the handler list is filtered and
                // sorted only after it was marked dirty.
                if (ViewScanner.handlersDirty) {
                    ViewScanner.handlersDirty = false
                    val handlers = ViewScanner.handlers
                    ae.m_2.r0(handlers, HandlerFilters.predicate)
                    if (handlers.size > 1) {
                        val comparator = HandlerComparator(3)
                        if (handlers.size > 1) {
                            Collections.sort(handlers, comparator)
                        }
                    }
                }
                // This parses as (not visible and not animating) or alpha 0 or ignored. An
                // invisible view that is animating is still scanned, but alpha 0 or an ignored
                // view is always skipped.
                if (view.visibility != 0 && !ViewTools.isAnimating(view) || view.alpha == 0f
                    || ViewScanner.isIgnored(view)
                ) {
                    null
                } else {
                    val layoutParams = view.layoutParams as? WindowManager.LayoutParams
                    val skeletons = ArrayList<Skeleton>()
                    val buffer = ViewScanner.location
                    view.getLocationOnScreen(buffer)
                    val bounds = Rect(0, 0, view.width, view.height)
                    bounds.offset(buffer[0], buffer[1])
                    // A window that dims what lies behind it covers the whole screen
                    val bounds2 = if (layoutParams != null && (layoutParams.flags and 2) == 2 && layoutParams.dimAmount > 0f) {
                        val rect2 = Rect(buffer[0], buffer[1], Int.MAX_VALUE, Int.MAX_VALUE)
                        val dimSkeleton = Skeleton(
                            1,
                            ArgbColor((layoutParams.dimAmount * 255).toInt() shl 24 or 0),
                            0,
                            Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE),
                            null,
                            null,
                            layoutParams.dimAmount == 1.0f
                        )
                        ViewTools.append(skeletons, dimSkeleton)
                        rect2
                    } else {
                        Rect(bounds)
                    }
                    val bound = ViewScanner.scan(view, bounds, bounds, 1.0f, 1.0f)
                    val screenName = ActivityFinder.screenName(view)
                    val windowSkeletons = if (skeletons.isEmpty()) null else skeletons
                    val children = listOf(bound)
                    val typeName = ScanSupport.typeName(view)
                    WindowNode(screenName, bounds2, windowSkeletons, children, typeName)
                }
            } finally {
                // Runs in finally, so the scan time is counted even when the scan throws.
                ScanSupport.scanTimeNs += System.nanoTime() - nanotime
            }
            val nodes = tracker.windows
            val previous = nodes[view]
            // Windows are compared with equals. An unchanged node leaves tracker.changed
            // untouched, so listeners are not notified for it.
            if (previous != rootNode) {
                if (rootNode != null) {
                    nodes[view] = rootNode
                } else {
                    nodes.remove(view)
                }
                // When the anchor window is replaced or gone, the offset is cleared so the next
                // flush picks a new anchor.
                if (previous === tracker.anchorWindow) {
                    tracker.offset.set(0, 0)
                    tracker.anchorWindow = null
                }
                val keysSet = tracker.offsetWindows
                // The old node is dropped from offsetWindows so its replacement gets shifted on
                // the next flush.
                if (previous != null) {
                    keysSet.remove(previous)
                }
                tracker.changed = true
            }
            if (CaptureState.mode == CaptureMode.WIREFRAME_SCREENSHOT) {
                val frameCapturer = CaptureState.screenshotCapturer
                val pendingActions = frameCapturer.pendingActions
                // Any pending action for the same view is removed first, keeping at most one per
                // view. rootNode may be null here.
                QueueTools.removeWhere(pendingActions, ViewMatcher(view, 1))
                ViewTools.append(pendingActions, CaptureTarget(view, rootNode))
            }
            // This is true when the view produced no node. Otherwise NodeCheck may set the result
            // to false during traversal.
            return if (rootNode != null) {
                val result = Ref.BooleanRef()
                result.element = true
                ScanSupport.traverse(rootNode, NodeCheck(result, 0))
                result.element
            } else {
                true
            }
        }
    }
}
