/*
 * Runs a frame's capture in three steps over state shared through CaptureState.layoutTracker and
 * CaptureCounters. beginFrame stamps the frame time and orientation and clears the dirty flag.
 * snapshotView then builds or drops each root view's WindowNode and sets dirty on a change.
 * flushWireframes clips open-ended edges, moves the windows so the first one starts at the origin,
 * and turns the counters into a ScanStats. It then builds a one-layer DrawFrame for the sink, the
 * listeners and a three-frame screenshot run.
 */
package app.dispatch

import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import app.buffer.FrameBuffer
import app.capture.CaptureMode
import app.capture.CaptureState
import app.display.ActivityFinder
import app.image.CallbackViewHolder
import app.image.RecycleAction
import app.image.ScreenshotConstructorThread
import app.image.ViewMatcher
import app.lifecycle.ColorGrid
import app.lifecycle.ScreenListener
import app.lifecycle.WindowManagerHook
import app.navigation.CallbackDispatcher
import app.replay.wireframe.DrawFrame
import app.replay.wireframe.Skeleton
import app.replay.wireframe.UILayer
import app.replay.wireframe.WindowNode
import app.steps.util.SkeletonOffsetCallback
import app.session.CaptureScheduler
import app.sorting.HandlerComparator
import app.stats.ScanStats
import app.support.CaptureCounters
import app.support.WireframeNodes
import app.service.CaptureFrameTask
import app.tasks.CaptureTask
import app.ui.snapshot.HandlerFilters
import app.ui.snapshot.ViewScanner
import app.util2.WireframeUtils.addIfNotNull
import app.util2.WireframeUtils.isRunningVisibilityAnimation
import app.windows.WindowLists
import java.util.Collections
import visitors.ContainsMatchVisitor
import kotlin.jvm.internal.Ref

/**
 * The per-frame wireframe scan: the frame callback runs while an activity is started, and each
 * frame scans every root view into a window node and hands the frame on. Moved out of R8's merged
 * TypedDispatcher (its ScreenListener part and the companion's frame functions); the rest of
 * TypedDispatcher is ads, WorkManager, Dynamite and measurement internals that don't build here.
 */
@Suppress("UNCHECKED_CAST")
class FrameScanner : ScreenListener {

    /**
     * Only the first activity start and the last activity stop matter to the scan; the fragment
     * and other lifecycle events do nothing.
     */
    override fun onFirstFragmentAdded() {
    }

    override fun onFirstFragmentResumed() {
    }

    override fun onLastFragmentResumed() {
    }

    override fun onLastFragmentRemoved() {
    }

    override fun onLastActivityDestroyed() {
    }

    override fun onFirstActivityStarted() {
        WindowManagerHook.choreographer.postFrameCallback(WindowManagerHook.frameCallback)
    }

    override fun onFirstActivityCreated() {
    }

    /**
     * Removing the callback when the last activity stops means no frame is scanned while no
     * activity is started.
     */
    override fun onLastActivityStopped() {
        WindowManagerHook.choreographer.removeFrameCallback(WindowManagerHook.frameCallback)
    }

    companion object {

        /**
         * Does nothing while mode is NONE; otherwise it records the wall-clock time that
         * flushWireframes later stamps on the frame's layer.
         */
        @JvmStatic
        fun beginFrame() {
            if (CaptureState.mode != CaptureMode.NONE) {
                // Throws IllegalStateException if a capture mode was set without an app context.
                val context = requireNotNull(CaptureState.context)
                val tracker = CaptureState.layoutTracker
                tracker.lastTime = System.currentTimeMillis()
                val windowManager = context.getSystemService("window") as WindowManager
                // Surface rotations 0 to 3 map as 0→1, 1→3, 2→2 and 3→4, and any other value also
                // gives 1.
                val rotation = windowManager.defaultDisplay.rotation
                // Display rotation mapped to the wireframe orientation code
                tracker.count = if (rotation != 1) {
                    if (rotation != 2) {
                        if (rotation != 3) 1 else 4
                    } else {
                        2
                    }
                } else {
                    3
                }
                // dirty is reset at frame start and set by snapshotView when a window node
                // differs. flushWireframes reads it to decide whether listeners hear of the frame.
                tracker.dirty = false
            }
        }

        /**
         * Does nothing while mode is NONE. It ends in scheduleNext, except in wireframe-only mode
         * and when a screenshot run starts, hands off a capture or drops a frame because one is
         * already queued.
         */
        @JvmStatic
        fun flushWireframes() {
            if (CaptureState.mode == CaptureMode.NONE) return
            val tracker = CaptureState.layoutTracker
            val windows = WindowLists.windowsOf(tracker.entries.toList())
            val node = windows.firstOrNull()
            var scheduled = false
            if (node != null) {
                val c: Rect
                // A first window not yet shifted becomes the reference: its raw rect is c and it
                // becomes currentItem. For a rect of (40, 100, 1040, 2000) the point is (-40,
                // -100), and the later offset puts that window at (0, 0, 1000, 1900).
                if (!tracker.keys.contains(node)) {
                    tracker.point.set(-node.rect.left, -node.rect.top)
                    tracker.currentItem = node
                    c = node.rect
                } else {
                    // An already-shifted first window is moved back on a copy, so c is again in
                    // raw screen coordinates, the same as unshifted windows, and the node's own
                    // rect is left as it is.
                    val point = tracker.point
                    if (point.x != 0 || point.y != 0) {
                        c = Rect(node.rect)
                        val point2 = tracker.point
                        c.offset(-point2.x, -point2.y)
                    } else {
                        c = node.rect
                    }
                }
                // Open edges (MIN_VALUE left or top, MAX_VALUE right or bottom) come from
                // snapshotView's dim skeleton and dimmed window rects. Clipping them to c makes a
                // dim layer cover the first window's raw area before any shift.
                for (window in windows) {
                    val skeletons = window.skeletons
                    if (skeletons != null) {
                        for (index in 0 until skeletons.size) {
                            skeletons[index].bounds.apply {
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
                // With a non-zero point, each window not yet in keys is moved, and its
                // window-level skeletons and, through CallbackDispatcher kind 6, its nested nodes
                // are handed to the same SkeletonOffsetCallback.
                val point4 = tracker.point
                if (point4.x != 0 || point4.y != 0) {
                    val shift = SkeletonOffsetCallback(tracker)
                    for (index in 0 until windows.size) {
                        val window = windows[index]
                        // keys holds the windows already shifted, so each window is moved
                        // only once even though flushes repeat.
                        if (!tracker.keys.contains(window)) {
                            val point5 = tracker.point
                            window.rect.offset(point5.x, point5.y)
                            val skeletons = window.skeletons
                            if (skeletons != null) {
                                for (skeletonIndex in 0 until skeletons.size) {
                                    shift.invoke(skeletons[skeletonIndex])
                                }
                            }
                            WireframeNodes.forEachNode(window, CallbackDispatcher(6, tracker, shift))
                            tracker.keys.add(window)
                        }
                    }
                }
            }
            // Nanosecond totals are divided by 1,000,000 to report milliseconds, so 2,500,000 ns
            // becomes 2.5.
            val stats = ScanStats(
                CaptureCounters.scanTimeNs / 1_000_000f,
                CaptureCounters.scanCount,
                CaptureCounters.wireframeTime / 1_000_000f,
                CaptureCounters.wireframeCount,
                CaptureCounters.totalTime / 1_000_000f,
                CaptureCounters.callCount,
                CaptureCounters.drawTimeNanos / 1_000_000f,
                CaptureCounters.drawCount,
                CaptureCounters.skeletonCount
            )
            // The counters are cleared so the next flush reports only what was scanned after this
            // one.
            CaptureCounters.scanTimeNs = 0L
            CaptureCounters.scanCount = 0
            CaptureCounters.wireframeTime = 0L
            CaptureCounters.wireframeCount = 0
            CaptureCounters.totalTime = 0L
            CaptureCounters.callCount = 0
            CaptureCounters.drawTimeNanos = 0f
            CaptureCounters.drawCount = 0
            CaptureCounters.skeletonCount = 0
            val target = tracker.lastTime
            val firstRect = windows.firstOrNull()?.rect
            val bounds: Rect = if (firstRect != null) Rect(firstRect) else Rect()
            val count = tracker.count
            // One layer with id "1": it holds the beginFrame time, a copy of the first window's
            // rect (an empty Rect when there are no windows), the orientation code and all
            // windows.
            val uil = listOf(UILayer("1", target, bounds, count, 1, windows))
            val frameToCapture = DrawFrame(uil)
            val frameHandler = tracker.owner
            val isTriggered = tracker.dirty
            val callback = frameHandler as FrameBuffer
            // With no windows, any screenshot run is abandoned by clearing its first and capture
            // frames; queuedFrame is kept, and scheduleNext still runs.
            if (uil.first().windows.isEmpty()) {
                CaptureState.status.capturing = false
                callback.firstFrame = null
                callback.captureFrame = null
            } else {
                // The sink gets the frame unless a capture is in flight with nothing queued.
                // pending is true only when a run holds its first frame and nothing is queued.
                if (callback.captureFrame == null || callback.queuedFrame != null) {
                    CaptureState.frameSink.submit(frameToCapture, callback.firstFrame != null && callback.queuedFrame == null)
                }
                // Listeners hear only of frames in which snapshotView saw some window node change.
                if (isTriggered) {
                    for (listener in CaptureState.listeners) {
                        listener.onNewWireframe(frameToCapture, stats)
                    }
                }
                // Wireframe-only mode stops here, so it never starts a screenshot run or reaches
                // scheduleNext.
                if (CaptureState.mode == CaptureMode.WIREFRAME) {
                    return
                }
                // Screenshot run: the first frame is only held, and the next one is captured.
                // While that capture is out, one later frame is queued and frames after it are
                // dropped until the queue empties.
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
                    val condition = RecycleAction(frameCapturer, 1)
                    val action = CaptureFrameTask(frameCapturer, frameToCapture)
                    val task = CaptureTask(condition, action)
                    val worker = scheduler.worker as ScreenshotConstructorThread
                    // A worker counts as busy while it is alive with its running flag set. A busy
                    // worker or a false RecycleAction condition leaves the task unset and
                    // scheduled false; otherwise notifyAll wakes any thread waiting on the lock.
                    synchronized(worker.lock) {
                        val busy = synchronized(worker.lock) {
                            worker.isAlive && worker.running.get()
                        }
                        if (!busy && (task.condition as () -> Boolean).invoke()) {
                            worker.pendingTask = task
                            (worker.lock as java.lang.Object).notifyAll()
                            scheduled = true
                        }
                    }
                    CaptureState.status.capturing = scheduled
                    // A capture that could not be handed over resets the run, so the next frame
                    // becomes a new firstFrame.
                    if (!scheduled) {
                        callback.firstFrame = null
                        callback.captureFrame = null
                    }
                    return
                }
                if (callback.queuedFrame != null) {
                    return
                }
                // capturing is cleared once a frame waits behind the capture in queuedFrame.
                CaptureState.status.capturing = false
                callback.queuedFrame = frameToCapture
            }
            (callback.scheduler as CaptureScheduler).scheduleNext()
        }

        /**
         * Returns true while mode is NONE or when the view gives no node. Otherwise it returns the
         * flag that ContainsMatchVisitor (kind 0) leaves after visiting every node of the new
         * tree, starting from true.
         */
        @JvmStatic
        fun snapshotView(view: View): Boolean {
            if (CaptureState.mode == CaptureMode.NONE) return true
            val tracker = CaptureState.layoutTracker
            CaptureCounters.scanCount++
            val nanotime = System.nanoTime()
            // The scan is counted even for skipped views, and the finally adds the elapsed
            // nanoseconds even if the scan throws.
            val rootNode: WindowNode? = try {
                // Handlers are filtered and sorted only once after each change to the list
                // (ChainOptions sets the flag), before this view is scanned.
                if (ViewScanner.handlersDirty) {
                    ViewScanner.handlersDirty = false
                    val handlers = ViewScanner.handlers
                    handlers.removeAll(HandlerFilters.predicate)
                    if (handlers.size > 1) {
                        val comparator = HandlerComparator(3)
                        if (handlers.size > 1) {
                            Collections.sort(handlers, comparator)
                        }
                    }
                }
                // A view is skipped when it is not VISIBLE (0) and has no visibility animation
                // running, is fully transparent, or is ignored by ViewScanner. The null node then
                // removes any earlier node stored for the view.
                if (view.visibility != 0 && !view.isRunningVisibilityAnimation() || view.alpha == 0f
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
                        // Flag 2 is FLAG_DIM_BEHIND. The dim skeleton is black with alpha
                        // dimAmount × 255, so 0.6 gives 153 (0x99000000), and its last argument is
                        // true only when dimAmount is exactly 1.0. Its open edges and rect2's open
                        // right and bottom are clipped in flushWireframes.
                        val rect2 = Rect(buffer[0], buffer[1], Int.MAX_VALUE, Int.MAX_VALUE)
                        val dimSkeleton = Skeleton(
                            1,
                            ColorGrid((layoutParams.dimAmount * 255).toInt() shl 24 or 0),
                            0,
                            Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE),
                            null,
                            null,
                            layoutParams.dimAmount == 1.0f
                        )
                        skeletons.addIfNotNull(dimSkeleton)
                        rect2
                    } else {
                        Rect(bounds)
                    }
                    val bound = ViewScanner.INSTANCE.scan(view, bounds, bounds, 1.0f, 1.0f)
                    val screenName = ActivityFinder.screenName(view)
                    val windowSkeletons = if (skeletons.isEmpty()) null else skeletons
                    val children = listOf(bound)
                    val typeName = WireframeNodes.identityString(view)
                    // The window keeps bounds2 as its rect, while the subtree scanned within the
                    // view's own bounds is its only child.
                    WindowNode(screenName, bounds2, windowSkeletons, children, typeName)
                }
            } finally {
                CaptureCounters.scanTimeNs += System.nanoTime() - nanotime
            }
            val nodes = tracker.entries
            val previous = nodes[view]
            // Windows are compared with equals. An unchanged node leaves tracker.dirty
            // untouched, so listeners are not notified for it.
            if (previous != rootNode) {
                if (rootNode != null) {
                    nodes[view] = rootNode
                } else {
                    nodes.remove(view)
                }
                // If the replaced node was the reference window, the shift is cleared so the next
                // flush takes a fresh point from the new first window.
                if (previous === tracker.currentItem) {
                    tracker.point.set(0, 0)
                    tracker.currentItem = null
                }
                val keysSet = tracker.keys
                // The old node is dropped from keys so its replacement gets shifted on
                // the next flush.
                if (previous != null) {
                    keysSet.remove(previous)
                }
                tracker.dirty = true
            }
            // Runs whether or not the node changed, and also for a null node. Entries matched by
            // ViewMatcher for this view are removed before a holder of the view and its current
            // node is added.
            if (CaptureState.mode == CaptureMode.WIREFRAME_SCREENSHOT) {
                val frameCapturer = CaptureState.screenshotCapturer
                val pendingActions = frameCapturer.pendingActions
                pendingActions.removeAll(ViewMatcher(view, 1))
                pendingActions.addIfNotNull(CallbackViewHolder(view, rootNode))
            }
            return if (rootNode != null) {
                val result = Ref.BooleanRef()
                result.element = true
                WireframeNodes.forEachNode(rootNode, ContainsMatchVisitor(result, 0))
                result.element
            } else {
                true
            }
        }
    }
}
