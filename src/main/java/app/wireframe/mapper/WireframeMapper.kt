/*
 * Turns Android views into ViewNode wireframes for replay. buildSkeletons picks a path through
 * classifyView. Views of exactly class View are rebuilt from their background and foreground
 * drawables, which are scaled, moved to the view's rect and clipped by clipSkeletons. Any other
 * view is drawn into a shared RecordingCanvas by collectDrawnSkeletons, which records the
 * skeletons and filters them against the content area. Both paths then fill a ViewNode with id,
 * role, scroll offset, alpha, transparency and sensitivity. The companion holds state shared by
 * all calls: one scratch canvas and rect, the reflection fallback flag, and the counters updated
 * in CaptureCounters.
 */
package app.wireframe.mapper

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.support.CaptureCounters
import app.support.FieldAccess
import app.support.WireframeNodes
import app.display.ActivityFinder
import app.lifecycle.DisplayUtils
import app.replay.wireframe.ShadowFlags
import app.replay.wireframe.Skeleton
import app.replay.wireframe.ViewNode
import app.replay.wireframe.ViewSensitivityPredicate
import app.replay.wireframe.WireframeType
import app.ui.snapshot.DrawableBounds
import app.ui.snapshot.FragmentTypeResolver
import app.ui.snapshot.RecordingCanvas
import app.ui.snapshot.ViewScanner
import app.ui.snapshot.VisibilityTagTransitionListener
import app.ui.snapshot.WireframeExtractor
import app.util2.WireframeUtils
import app.util2.WireframeUtils.addIfNotNull
import app.util2.WireframeUtils.getForegroundDrawable
import app.util2.WireframeUtils.scaleRect
import stepup.walkingapp.pedometer.steptracker.R

internal open class WireframeMapper {

    companion object {
        /**
         * When null, buildSkeletons marks no view as sensitive.
         */
        var sensitivityChecker: ViewSensitivityPredicate? = null

        /**
         * Set once View.mPrivateFlags proves unreadable; every view then counts as drawn.
         */
        private var isDrawnFlagUnavailable = false

        /**
         * Runs once when the companion is initialized; the constructed instance is not kept.
         */
        init {
            WireframeExtractor(ViewScanner.INSTANCE)
        }

        /**
         * One canvas and one rect serve every call, so calls share this state.
         */
        private val scratchCanvas = RecordingCanvas()
        private val scratchOutRect = Rect()
        /**
         * Five density units in pixels; with density 2.0 only elevations of at least 10 px get a
         * shadow.
         */
        private val validElevationThreshold = DisplayUtils.density * 5.0f

        /**
         * The same skeleton with other bounds (the Java copy keeps the bounds).
         */
        private fun Skeleton.withBounds(bounds: Rect) =
            Skeleton(type, colors, radius, bounds, clipRect, shadow, isVisible)

        /**
         * Clips the skeletons to [rect] and [contentView], dropping those that end up outside.
         */
        fun clipSkeletons(list: ArrayList<Skeleton>, rect: Rect, contentView: Rect) {
            // Runs backwards so that removeAt(i) shifts only entries that were already handled.
            for (i in list.size - 1 downTo 0) {
                val skeleton = list[i]
                // Rect.intersect also shrinks the skeleton's bounds in place to the overlap with
                // rect.
                if (skeleton.bounds.intersect(rect)) {
                    val clippable = WireframeNodes.isClippable(skeleton)
                    val bounds = skeleton.bounds
                    if (clippable) {
                        // A second in-place intersect clips clippable skeletons to the content
                        // area, or drops them if nothing is left.
                        if (!bounds.intersect(contentView)) {
                            list.removeAt(i)
                        }
                    } else if (Rect.intersects(bounds, contentView)) {
                        if (!WireframeUtils.isInside(bounds, contentView)) {
                            // A new Rect is used so that later in-place edits to these bounds
                            // leave contentView unchanged.
                            list[i] = skeleton.withBounds(Rect(contentView))
                        }
                    } else {
                        list.removeAt(i)
                    }
                } else {
                    list.removeAt(i)
                }
            }
        }

        /**
         * Draws [view] into [canvas] and collects the recorded skeletons that are visible in [contentView].
         */
        fun collectDrawnSkeletons(
            canvas: RecordingCanvas,
            view: View,
            rect: Rect,
            contentView: Rect,
            scaleX: Float,
            scaleY: Float,
            skeletons: MutableList<Skeleton>,
        ) {
            // Views waiting for layout, or lying outside the content area, record nothing.
            if (view.isLayoutRequested || !Rect.intersects(rect, contentView)) {
                return
            }
            // A true result is cached in a view tag; an undrawn view is read again on its next
            // capture.
            val isDrawn = if (!isDrawnFlagUnavailable) {
                val drawnTag = view.getTag(R.id.sl_tag_is_drawn) as? Boolean
                if (drawnTag == true) {
                    true
                } else {
                    // Reads the drawn bit of View.mPrivateFlags through reflection
                    val privateFlags = runCatching {
                        FieldAccess.getFieldValue(view, "mPrivateFlags") as Int?
                    }.getOrNull()
                    if (privateFlags == null) {
                        // After the first failed read, the check is skipped for all later views,
                        // which then count as drawn.
                        isDrawnFlagUnavailable = true
                        true
                    } else {
                        val drawn = (privateFlags and 0x20) > 0
                        if (drawn) {
                            view.setTag(R.id.sl_tag_is_drawn, drawn)
                        }
                        drawn
                    }
                }
            } else {
                true
            }
            if (!isDrawn) {
                return
            }

            // The skeleton count is read before drawing and only written back after a draw that
            // did not throw.
            CaptureCounters.drawCount++
            val skeletonCount = CaptureCounters.skeletonCount
            val startTime = System.nanoTime()
            val recordedCount = try {
                // The clip is rect moved to the origin, e.g. (10,20,110,70) becomes (0,0,100,50),
                // matching the view's local space after the translate.
                val clip = scratchOutRect
                clip.set(rect)
                clip.offset(-rect.left, -rect.top)
                // Saving and restoring keeps this call's translate, scale and clip out of later
                // draws on the shared canvas.
                val saveCount = canvas.saveState()
                try {
                    canvas.translate(rect.left.toFloat(), rect.top.toFloat())
                    // Combines the view's own scale with the capture scale.
                    canvas.scale(view.scaleX * scaleX, view.scaleY * scaleY)
                    canvas.clipRect(clip)
                    view.draw(canvas)
                } finally {
                    canvas.restoreState(saveCount)
                }
                // Filters like clipSkeletons but without clipping to rect first: clippable bounds
                // are cut to the content area in place, others are kept whole or set to the
                // content area.
                val size = canvas.skeletons.size
                for (i in 0 until size) {
                    var skeleton = canvas.skeletons[i]
                    val clippable = WireframeNodes.isClippable(skeleton)
                    val bounds = skeleton.bounds
                    if (clippable) {
                        if (bounds.intersect(contentView)) {
                            skeletons.addIfNotNull(skeleton)
                        }
                    } else if (Rect.intersects(bounds, contentView)) {
                        if (!WireframeUtils.isInside(bounds, contentView)) {
                            skeleton = skeleton.withBounds(contentView)
                        }
                        skeletons.addIfNotNull(skeleton)
                    }
                }
                // Yields the number recorded by this draw, including skeletons that the filter
                // dropped.
                canvas.skeletons.size.also { canvas.skeletons.clear() }
            } finally {
                // Draw time is added even when drawing throws. In that case the skeleton count is
                // not updated. The recorded frames are cleared either way.
                canvas.skeletons.clear()
                CaptureCounters.drawTimeNanos += (System.nanoTime() - startTime).toFloat()
            }
            // E.g. a count of 40 before drawing and 3 recorded gives 43.
            CaptureCounters.skeletonCount = skeletonCount + recordedCount
        }
    }

    /**
     * Builds the ViewNode for one view; rect is its on-screen area and contentView the visible
     * content area.
     */
    open fun buildSkeletons(
        view: View,
        rect: Rect,
        contentView: Rect,
        scaleX: Float,
        scaleY: Float,
        animationHost: WireframeExtractor?,
        fragmentStates: FragmentTypeResolver?
    ): ViewNode {
        val backgrounds = ArrayList<Skeleton>(8)

        val foregrounds = ArrayList<Skeleton>(2)
        val type = classifyView(view)
        // Type 1 drawables are measured in view-local space, so they are scaled and moved to
        // rect's origin before clipping; any other type than 1 or 2 records no skeletons.
        when (type) {
            1 -> {
                addBackground(view, backgrounds)
                addForeground(view, foregrounds)
                val backgroundScaleX = view.scaleX * scaleX
                val backgroundScaleY = view.scaleY * scaleY
                for (skeleton in backgrounds) {
                    val bounds = skeleton.bounds
                    bounds.scaleRect(backgroundScaleX, backgroundScaleY)
                    bounds.offset(rect.left, rect.top)
                }
                val foregroundScaleX = view.scaleX * scaleX
                val foregroundScaleY = view.scaleY * scaleY
                for (skeleton in foregrounds) {
                    val bounds = skeleton.bounds
                    bounds.scaleRect(foregroundScaleX, foregroundScaleY)
                    bounds.offset(rect.left, rect.top)
                }
                clipSkeletons(backgrounds, rect, contentView)
                clipSkeletons(foregrounds, rect, contentView)
            }

            2 -> {
                collectDrawnSkeletons(scratchCanvas, view, rect, contentView, scaleX, scaleY, backgrounds)
            }
        }
        // Adds the listener to the parent's layout transition only once, so repeated captures do
        // not stack duplicates.
        val group = view.parent as? ViewGroup
        if (group != null) {
            val layoutTransition = group.layoutTransition
            if (layoutTransition != null) {
                val listeners = layoutTransition.transitionListeners
                if (listeners == null || listeners.none { it is VisibilityTagTransitionListener }) {
                    layoutTransition.addTransitionListener(VisibilityTagTransitionListener())
                }
            }
        }
        val userId = ActivityFinder.findUserId(view)
        // Gives an id such as userid_login, or userid_login#2 when the view also has an index.
        val viewId = if (userId != null) "userid_$userId" else ActivityFinder.findViewKey(view)
        val ordinal = ActivityFinder.findViewIndex(view)
        val id = if (ordinal == null) viewId else "$viewId#$ordinal"
        val className = view.javaClass.simpleName
        val role = getAccessibilityRole(view)
        val typeId = view.javaClass.name
        val childId = view.hasFocus()
        val resolver = getScrollOffset(view)
        val depth = view.alpha
        // Empty lists become null in the node.
        val bgList = backgrounds.ifEmpty { null }
        val fgList = foregrounds.ifEmpty { null }

        val frameId = WireframeNodes.identityString(view)
        val animating = isTransparent(view)
        val maskTransform = sensitivityChecker
        val sensitive = maskTransform != null && maskTransform.isViewSensitive(view)
        return ViewNode(
            id,
            className,
            rect,
            role,
            typeId,
            childId,
            resolver,
            depth,
            bgList,
            fgList,
            null,
            frameId,
            animating,
            sensitive,
            null
        )
    }

    /**
     * 1 (BLANK): rebuilt from its drawables; 2 (CUSTOM): drawn through the recording canvas.
     */
    open fun classifyView(view: View): Int =
        if (view::class == View::class) 1 else 2

    /**
     * Adds at most one tile, with no shadow.
     */
    open fun addForeground(view: View, foregrounds: ArrayList<Skeleton>) {
        val drawable = view.getForegroundDrawable()
        foregrounds.addIfNotNull(drawable?.let { DrawableBounds.createTile(it, null) })
    }

    open fun getViewClass(): Class<*> = View::class.java

    /**
     * Returns the scroll position for scroll containers or views that can scroll either way on
     * either axis, else null.
     */
    open fun getScrollOffset(view: View): Point? {
        return if (view.isScrollContainer ||
            view.canScrollVertically(1) ||
            view.canScrollVertically(-1) ||
            view.canScrollHorizontally(1) ||
            view.canScrollHorizontally(-1)
        ) {
            Point(view.scrollX, view.scrollY)
        } else {
            null
        }
    }

    /**
     * Adds at most one tile, with a shadow only when elevation meets the threshold.
     */
    open fun addBackground(view: View, backgrounds: ArrayList<Skeleton>) {
        val elevation = view.elevation
        val shadow = if (elevation >= validElevationThreshold) ShadowFlags(2) else null
        val background = view.background
        backgrounds.addIfNotNull(background?.let { DrawableBounds.createTile(it, shadow) })
    }

    /**
     * Clickable views count as buttons; the rest get no role.
     */
    open fun getAccessibilityRole(view: View): WireframeType? =
        if (view.isClickable) WireframeType.BUTTON else null

    /**
     * Returns true when neither the background nor the foreground of [view] draws anything visible.
     */
    open fun isTransparent(view: View): Boolean {
        // A missing drawable counts as transparent, so a view with neither returns true.
        val background = view.background
        if (background == null || DrawableBounds.isTransparent(background)) {
            val foreground = view.getForegroundDrawable()
            if (foreground == null || DrawableBounds.isTransparent(foreground)) {
                return true
            }
        }
        return false
    }
}
