/*
 * Records a view's drawing as a flat list of coloured rectangles instead of pixels. Shape, text
 * and bitmap calls reduce their geometry to an axis-aligned box in local coordinates, record or
 * recordBitmap maps it through the current matrix, and add clips it, rounds it out to whole pixels
 * and appends it. Colour fills use the current clip itself. save and restore push and pop matrix
 * and clip together.
 */
package app.ui.snapshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import app.lifecycle.ColorGrid
import app.replay.wireframe.Skeleton
import java.util.ArrayList

/**
 * A canvas that draws nothing: each draw call becomes a [Skeleton] (type 1 for shapes and
 * bitmaps, type 2 for text) in [skeletons], in the canvas's own transformed and clipped
 * coordinates. The matrix and clip are kept here, so saves and restores work without a bitmap.
 */
open class RecordingCanvas : Canvas() {

    open val skeletons: ArrayList<Skeleton> = ArrayList()

    /**
     * Parallel stacks: save pushes one entry to each and restore pops one from each, so both
     * always have the same depth.
     */
    private val matrixStack = ArrayList<Matrix>()
    private val clipStack = ArrayList<RectF>()
    private var matrix = Matrix()
    /**
     * Kept in device coordinates, already mapped. The ±1e9 start acts as no clip, so drawColor
     * before any clipRect records a rectangle that large.
     */
    private var clip = RectF(-1e9f, -1e9f, 1e9f, 1e9f)
    /**
     * Scratch rectangle shared by clipping and recording; its contents last only until the next
     * call, so anything stored takes a copy.
     */
    private val mapped = RectF()

    fun saveState(): Int = save()

    fun restoreState(saveCount: Int) = restoreToCount(saveCount)

    /**
     * Copies are pushed because transforms and clipRect change matrix and clip in place, and would
     * otherwise alter the saved level.
     */
    override fun save(): Int {
        matrixStack.add(Matrix(matrix))
        clipStack.add(RectF(clip))
        return matrixStack.size
    }

    override fun restore() {
        if (matrixStack.isEmpty()) return
        matrix = matrixStack.removeAt(matrixStack.size - 1)
        clip = clipStack.removeAt(clipStack.size - 1)
    }

    override fun restoreToCount(saveCount: Int) {
        // Pops while the depth is at least saveCount: after two saves, restoreToCount(2) leaves
        // depth 1 and restoreToCount(1) empties both stacks.
        while (matrixStack.size >= saveCount && matrixStack.isNotEmpty()) restore()
    }

    /**
     * The unsaved base level counts as 1, so save returns the count from before its push, as
     * restoreToCount expects.
     */
    override fun getSaveCount(): Int = matrixStack.size + 1

    override fun translate(dx: Float, dy: Float) {
        // All transforms pre-multiply, so the newest applies to drawing coordinates first:
        // translate(10, 0) then scale(2, 2) maps local (1, 0) to (12, 0).
        matrix.preTranslate(dx, dy)
    }

    override fun scale(sx: Float, sy: Float) {
        matrix.preScale(sx, sy)
    }

    override fun rotate(degrees: Float) {
        matrix.preRotate(degrees)
    }

    override fun concat(m: Matrix?) {
        if (m != null) matrix.preConcat(m)
    }

    override fun clipRect(rect: Rect): Boolean = clipRect(RectF(rect))

    override fun clipRect(rect: RectF): Boolean = clipRect(rect.left, rect.top, rect.right, rect.bottom)

    override fun clipRect(left: Int, top: Int, right: Int, bottom: Int): Boolean =
        clipRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    /**
     * mapRect yields a bounding box, so under rotation the clip becomes the rotated rectangle's
     * axis-aligned bounds. Clipping only ever shrinks the clip.
     */
    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float): Boolean {
        mapped.set(left, top, right, bottom)
        matrix.mapRect(mapped)
        // RectF.intersect leaves clip unchanged when nothing overlaps, so it is emptied here; add
        // then drops every draw until a restore.
        if (!clip.intersect(mapped)) clip.setEmpty()
        return !clip.isEmpty
    }

    override fun clipPath(path: Path): Boolean {
        path.computeBounds(mapped, true)
        return clipRect(RectF(mapped))
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        record(1, left, top, right, bottom, 0f, paint)
    }

    override fun drawRect(rect: RectF, paint: Paint) = drawRect(rect.left, rect.top, rect.right, rect.bottom, paint)

    override fun drawRect(r: Rect, paint: Paint) =
        drawRect(r.left.toFloat(), r.top.toFloat(), r.right.toFloat(), r.bottom.toFloat(), paint)

    override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, paint: Paint) {
        record(1, left, top, right, bottom, Math.min(rx, ry), paint)
    }

    override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) =
        drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, rx, ry, paint)

    override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        // An oval takes half its shorter side as radius: a 100 by 40 oval gives 20.
        record(1, left, top, right, bottom, Math.min(right - left, bottom - top) / 2f, paint)
    }

    override fun drawOval(oval: RectF, paint: Paint) = drawOval(oval.left, oval.top, oval.right, oval.bottom, paint)

    override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
        record(1, cx - radius, cy - radius, cx + radius, cy + radius, radius, paint)
    }

    override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
        record(1, left, top, right, bottom, Math.min(right - left, bottom - top) / 2f, paint)
    }

    override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) =
        drawArc(oval.left, oval.top, oval.right, oval.bottom, startAngle, sweepAngle, useCenter, paint)

    override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
        // Pads by half the stroke, at least 0.5: a line from (0, 5) to (100, 5) with stroke 4
        // gives (-2, 3, 102, 7).
        val half = Math.max(paint.strokeWidth, 1f) / 2f
        record(1, Math.min(startX, stopX) - half, Math.min(startY, stopY) - half,
            Math.max(startX, stopX) + half, Math.max(startY, stopY) + half, 0f, paint)
    }

    override fun drawPath(path: Path, paint: Paint) {
        val bounds = RectF()
        path.computeBounds(bounds, true)
        record(1, bounds.left, bounds.top, bounds.right, bounds.bottom, 0f, paint)
    }

    override fun drawColor(color: Int) {
        recordColor(color)
    }

    override fun drawPaint(paint: Paint) {
        recordColor(PaintUtilsKt.resolveSolidColor(paint))
    }

    override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
        recordBitmap(bitmap, left, top, left + bitmap.width, top + bitmap.height, paint)
    }

    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) {
        recordBitmap(bitmap, dst.left, dst.top, dst.right, dst.bottom, paint)
    }

    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) {
        recordBitmap(bitmap, dst.left.toFloat(), dst.top.toFloat(), dst.right.toFloat(), dst.bottom.toFloat(), paint)
    }

    override fun drawBitmap(bitmap: Bitmap, m: Matrix, paint: Paint?) {
        val r = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        m.mapRect(r)
        recordBitmap(bitmap, r.left, r.top, r.right, r.bottom, paint)
    }

    override fun drawText(text: String, x: Float, y: Float, paint: Paint) = recordText(paint.measureText(text), x, y, paint)

    override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) =
        recordText(paint.measureText(text, start, end), x, y, paint)

    override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) =
        recordText(paint.measureText(text, start, end), x, y, paint)

    override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) =
        recordText(paint.measureText(text, index, count), x, y, paint)

    override fun drawTextRun(text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) =
        recordText(paint.measureText(text, start, end), x, y, paint)

    override fun drawTextRun(text: CharArray, index: Int, count: Int, contextIndex: Int, contextCount: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) =
        recordText(paint.measureText(text, index, count), x, y, paint)

    private fun recordText(width: Float, x: Float, y: Float, paint: Paint) {
        val metrics = paint.fontMetrics
        // x is the anchor of the run for the paint's alignment and y the baseline.
        val left = when (paint.textAlign) {
            Paint.Align.CENTER -> x - width / 2f
            Paint.Align.RIGHT -> x - width
            else -> x
        }
        // Ascent is negative, so the box spans the baseline: CENTER with x 100, width 40, y 50,
        // ascent -12 and descent 4 gives (80, 38, 120, 54).
        record(2, left, y + metrics.ascent, left + width, y + metrics.descent, 0f, paint)
    }

    private fun recordColor(color: Int) {
        // Zero-alpha fills are skipped; others cover the whole current clip, which is already in
        // device coordinates and so is not mapped again.
        if (Color.alpha(color) == 0) return
        add(1, ColorGrid(color), RectF(clip), 0f)
    }

    private fun recordBitmap(bitmap: Bitmap, left: Float, top: Float, right: Float, bottom: Float, paint: Paint?) {
        // Unlike record, no alpha test is made here, so any bitmap within the clip is recorded.
        val grid = FastBlur.blur(bitmap, 0, 0, true, paint, true, 30)
        mapped.set(left, top, right, bottom)
        matrix.mapRect(mapped)
        add(1, grid, RectF(mapped), 0f)
    }

    private fun record(type: Int, left: Float, top: Float, right: Float, bottom: Float, radius: Float, paint: Paint) {
        val color = PaintUtilsKt.resolveSolidColor(paint)
        if (Color.alpha(color) == 0) return
        mapped.set(left, top, right, bottom)
        matrix.mapRect(mapped)
        // mapRadius scales the radius by the matrix's mean scale, so a radius of 10 under scale(2,
        // 2) becomes 20.
        add(type, ColorGrid(color), RectF(mapped), matrix.mapRadius(radius))
    }

    private fun add(type: Int, colors: ColorGrid, bounds: RectF, radius: Float) {
        // intersect trims bounds in place, which is why every caller passes a fresh copy; with no
        // overlap nothing is added.
        if (!bounds.intersect(clip)) return
        val rect = Rect()
        // roundOut widens to whole pixels: (0.2, 0.5, 10.1, 3.0) becomes (0, 0, 11, 3).
        bounds.roundOut(rect)
        if (rect.isEmpty) return
        skeletons.add(Skeleton(type, colors, radius.toInt(), rect, null, null, colors.isOpaque()))
    }
}
