/*
 * Zero-argument action over a CaptureTarget whose tag picks the work: tag 0 recycles every holder,
 * hands the bitmap to BitmapPool and marks the target released; any other tag redraws and returns
 * whether the redraw finished without OutOfMemoryError.
 */
package app.image

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda

class RecycleAction(val target: CaptureTarget, val tag: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        var succeeded = false
        return when (tag) {
            // Recycle all holders, return the bitmap to the pool and mark as released
            0 -> {
                val holders = target.holders
                val size = holders.size
                for (i in 0 until size) {
                    holders[i].recycle()
                }
                target.holders.clear()

                val bitmap: Bitmap? = target.bitmap
                if (bitmap != null) {
                    BitmapPool.put(bitmap)
                }
                // Nulled after pooling, so this target no longer refers to a bitmap the pool now
                // holds.
                target.bitmap = null

                target.released = true
                Unit
            }

            // Redraw, reporting false when memory runs out
            else -> {
                try {
                    target.redraw()
                    succeeded = true
                } catch (_: OutOfMemoryError) {
                }
                succeeded
            }
        }
    }
}
