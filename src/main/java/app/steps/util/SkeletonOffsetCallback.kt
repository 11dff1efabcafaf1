package app.steps.util

import app.replay.wireframe.Skeleton
import app.ui.snapshot.ViewCache

/**
 * Shifts a wireframe skeleton by the view cache's offset (moved here from case 11 of
 * MultiActionCallback, so that the rest builds without the session-recording classes).
 */
class SkeletonOffsetCallback(val target: Any?) : Function1<Any?, Any?> {
    // Shifts the bounds, and the clip bounds if present, in place by the cache offset.
    override fun invoke(p1: Any?): Any? {
        val skeletonHolder = p1 as Skeleton
        val cache = target as ViewCache
        val offset = cache.point
        skeletonHolder.bounds.offset(offset.x, offset.y)

        skeletonHolder.clipRect?.also {
            it.offset(cache.point.x, cache.point.y)
        }
        return Unit
    }
}
