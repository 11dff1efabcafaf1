package app.ui.snapshot

import android.graphics.Rect
import android.text.Layout
import app.lifecycle.ColorGrid
import app.replay.wireframe.Skeleton

/**
 * Turns the laid-out lines of a text [Layout] into TEXT skeletons (type 2), in layout coordinates.
 */
object LayoutLineReader {
    @JvmStatic
    fun forEachLine(layout: Layout, maxLines: Int, action: (Skeleton) -> Unit) {
        val color = layout.paint.color
        val count = Math.min(layout.lineCount, maxLines)
        for (line in 0 until count) {
            val left = layout.getLineLeft(line)
            val right = layout.getLineRight(line)
            // Empty lines (only a line break) draw nothing.
            if (right <= left) continue
            val bounds = Rect(left.toInt(), layout.getLineTop(line), Math.ceil(right.toDouble()).toInt(), layout.getLineBottom(line))
            action(Skeleton(2, ColorGrid(color), 0, bounds, null, null, false))
        }
    }
}
