/*
 * Turns a TextView into wireframe skeletons and appends them to the caller's output list. The
 * inherited background comes first, then compound drawables placed by side, then one skeleton per
 * text line. Those lines come from the layout, or from the hint layout when the text is empty.
 * Line skeletons are shifted by compound padding, horizontal scroll and vertical gravity, and
 * clickable views report a button role.
 */
package app.ui.snapshot

import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.view.View
import android.widget.TextView
import app.display.ReflectionHelper
import app.replay.wireframe.Skeleton
import app.replay.wireframe.WireframeType
import app.wireframe.mapper.WireframeMapper
import app.support.CaptureCounters

internal open class TextViewMapper : WireframeMapper() {

    override fun getViewClass(): Class<*> {
        return TextView::class.java
    }

    final override fun classifyView(widget: View): Int {
        return 1
    }

    /**
     * Reports the scroll position only for horizontally scrollable text; any other view or text
     * yields null.
     */
    final override fun getScrollOffset(target: View): Point? {
        val targetTextView = target as? TextView ?: return null
        val isHorizontallyScrolled = if (Build.VERSION.SDK_INT >= 29) {
            targetTextView.isHorizontallyScrollable
        } else {
            // Before API 29, a horizontally scrollable TextView lays out with this fixed very wide width
            val layout = targetTextView.layout
            layout != null && layout.getWidth() == 1048576
        }
        if (isHorizontallyScrolled) {
            return Point(targetTextView.scrollX, targetTextView.scrollY)
        }
        return null
    }

    override fun addBackground(
        widget: View,
        output: ArrayList<Skeleton>
    ) {
        super.addBackground(widget, output)
        if (widget !is TextView) return
        val drawables = widget.compoundDrawables
        // Compound drawables come as left, top, right, bottom; each non-null one that yields a
        // tile is offset from its tile origin to its side and appended, and any other index is
        // skipped.
        for (i in drawables.indices) {
            val drawable: Drawable = drawables[i] ?: continue
            val skeleton = DrawableBounds.createTile(drawable, null) ?: continue
            val bounds = skeleton.bounds
            var x = 0
            var y = 0
            when (i) {
                // Left: sits at the left padding, centered in the height between compound
                // paddings; e.g. height 100, top 10, bottom 30 gives center 40, so a 20 px
                // drawable starts at y 30.
                0 -> {
                    val centerY = ((widget.height - widget.compoundPaddingTop -
                            widget.compoundPaddingBottom) / 2) + widget.compoundPaddingTop
                    x = widget.getPaddingLeft()
                    y = centerY - bounds.height() / 2
                }

                1 -> {
                    val centerX = ((widget.width - widget.compoundPaddingLeft -
                            widget.compoundPaddingRight) / 2) + widget.compoundPaddingLeft
                    x = centerX - bounds.width() / 2
                    y = widget.getPaddingTop()
                }

                // Right: flush with the right padding, vertically centered as on the left; the
                // bottom case mirrors the top one.
                2 -> {
                    val centerY = ((widget.height - widget.compoundPaddingTop -
                            widget.compoundPaddingBottom) / 2) + widget.compoundPaddingTop
                    x = widget.width - widget.getPaddingRight() - bounds.width()
                    y = centerY - bounds.height() / 2
                }

                3 -> {
                    val centerX = ((widget.width - widget.compoundPaddingLeft -
                            widget.compoundPaddingRight) / 2) + widget.compoundPaddingLeft
                    x = centerX - bounds.width() / 2
                    y = widget.height - widget.getPaddingBottom() - bounds.height()
                }

                else -> continue
            }
            bounds.offset(x, y)
            output.add(skeleton)
        }
        // Empty text draws the hint instead: getHintLayout is looked up by reflection, any
        // exception is printed and swallowed, and the early return keeps the regular layout from
        // also being drawn.
        if (widget.text.length == 0) {
            CaptureCounters.wireframeCount++
            val startNanos = System.nanoTime()
            try {
                try {
                    val getHintLayoutMethod = ReflectionHelper.findMethod(
                        widget::class.java,
                        "getHintLayout",
                        Layout::class.java)
                    val textLayout = getHintLayoutMethod.invoke(widget) as? Layout
                    if (textLayout != null) {
                        extractTextLines(widget, textLayout, output)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } finally {
                // Timing sits in finally so the elapsed time is counted even if extraction throws.
                CaptureCounters.wireframeTime += System.nanoTime() - startNanos
            }
            return
        }
        CaptureCounters.wireframeCount++
        val startNanos = System.nanoTime()
        try {
            val textLayout = widget.getLayout()
            if (textLayout != null) {
                extractTextLines(widget, textLayout, output)
            }
        } finally {
            CaptureCounters.wireframeTime += System.nanoTime() - startNanos
        }
    }

    companion object {
        @JvmStatic
        fun extractTextLines(
            target: TextView,
            textLayout: Layout,
            output: ArrayList<Skeleton>
        ) {
            val hasSmartHorizontalOffset = if (Build.VERSION.SDK_INT >= 29) {
                target.isHorizontallyScrollable
            } else {
                val layout = target.layout
                layout != null && layout.getWidth() == 1048576
            }
            // Scroll is subtracted only for horizontally scrollable text, so lines move left as
            // the view scrolls.
            val scrollOffsetX =
                if (hasSmartHorizontalOffset) target.scrollX else 0
            val offsetX = target.compoundPaddingLeft - scrollOffsetX
            var offsetY = target.compoundPaddingTop
            // Masking with 0x60 tells TOP (0x30 gives 0x20, no shift) from BOTTOM (0x50 gives 64,
            // full leftover space); 0, as with CENTER_VERTICAL or no vertical gravity, centers.
            // E.g. height 100, paddings 10 and 10, layout 40: centering adds 20, bottom adds 40.
            val verticalCenterMask = target.gravity and 0x60
            if (verticalCenterMask != 0) {
                if (verticalCenterMask == 64) {
                    offsetY += (target.height - target.compoundPaddingTop -
                            target.compoundPaddingBottom - textLayout.getHeight())
                }
            } else {
                offsetY += (target.height - target.compoundPaddingTop -
                        target.compoundPaddingBottom - textLayout.getHeight()) / 2
            }
            // maxLines goes to LayoutLineReader with the layout; each returned line skeleton is
            // shifted by the offsets into view coordinates and appended.
            val maxLine = target.maxLines
            LayoutLineReader.forEachLine(textLayout, maxLine) { skeleton: Skeleton ->
                skeleton.bounds.offset(offsetX, offsetY)
                output.add(skeleton)
            }
        }
    }

    override fun getAccessibilityRole(widget: View): WireframeType {
        return if (widget.isClickable) {
            WireframeType.BUTTON
        } else {
            WireframeType.TEXT
        }
    }

    /**
     * Transparent only if the base check passes, the view is a TextView and every compound
     * drawable is null or transparent.
     */
    final override fun isTransparent(widget: View): Boolean {
        return super.isTransparent(widget) && widget is TextView && widget.compoundDrawables.all { drawable ->
            drawable == null || DrawableBounds.isTransparent(drawable)
        }
    }
}
