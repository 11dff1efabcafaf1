/*
 * Packs several unrelated callbacks into one function object: kind picks the body that runs, and
 * target and context carry that body's inputs, cast to the types it expects. invoke is the entry
 * point for every kind. Kinds 1, 4 and 8, and any kind without its own branch, pass the argument
 * as a Throwable to onCompletion, which settles a future, cancels work, removes a posted runnable
 * or unlocks a mutex. A target or context of the wrong type for a kind fails with a cast
 * exception.
 */
package app.navigation

import android.content.Context
import android.os.CancellationSignal
import android.view.SurfaceView
import android.widget.EdgeEffect
import app.image.CaptureTarget
import app.image.RecyclableViewHolder
import app.replay.wireframe.Skeleton
import app.replay.wireframe.ViewNode
import app.ui.snapshot.ViewCache
import app.ui.snapshot.WrappedEdgeEffect
import kotlinx.coroutines.Deferred as DeferredValue
import kotlinx.coroutines.Job as CoroutineJob
import dispatch.HandlerDispatcher
import futures.ResolverState
import lambdas.SharedLambdas
import kotlinx.coroutines.sync.Mutex as ReleaseTarget
import app.display.FieldLookup
import app.support.FieldAccess
import java.util.concurrent.CancellationException

class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
    val context: Any?,
) : (Any?) -> Any? {

    /**
     * Kind 7 wraps edge-effect fields and needs an Android Context, which this constructor
     * supplies.
     */
    constructor(context: Context, target: Any?) : this(7, target, context)

    // completion callbacks, selected by kind
    fun onCompletion(cause: Throwable?) {
        when (kind) {
            1 -> {
                // A non-null cause settles the future exceptionally, and null means the deferred
                // finished normally.
                if (cause != null) {
                    val state = target as ResolverState
                    if (cause is CancellationException) {
                        state.attemptedSetting = true
                        val future = state.future
                        // cancel(true) returns false when the future is already done, and then the
                        // state keeps its references.
                        if (future != null && future.delegate.cancel(true)) {
                            state.tag = null
                            state.future = null
                            state.cancellationFuture = null
                        }
                    } else {
                        state.attemptedSetting = true
                        val future = state.future
                        if (future != null && future.delegate.setException(cause)) {
                            state.tag = null
                            state.future = null
                            state.cancellationFuture = null
                        }
                    }
                } else {
                    val state = target as ResolverState
                    // getCompleted throws unless the deferred has already completed, so this
                    // branch depends on running after completion.
                    val completed = (context as DeferredValue<*>).getCompleted()
                    state.attemptedSetting = true
                    val future = state.future
                    if (future != null && future.delegate.set(completed)) {
                        state.tag = null
                        state.future = null
                        state.cancellationFuture = null
                    }
                }
            }
            // A null signal is skipped, but the job is still cancelled.
            4 -> {
                val signal = target as CancellationSignal?
                signal?.cancel()
                (context as CoroutineJob).cancel(null)
            }
            8 -> (target as HandlerDispatcher).handler.removeCallbacks(context as Runnable)
            else -> (target as ReleaseTarget).unlock(context)
        }
    }

    // kind selects which of the merged callbacks runs
    override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = arg as NavOptionsBuilder
                val animBuilder = AnimBuilder()
                SharedLambdas.configureAnim(animBuilder)
                builder.options.enterAnim = animBuilder.enter
                builder.options.exitAnim = animBuilder.exit
                // Enter and exit animations come from the configured anim builder, while both pop
                // animations are set to -1.
                builder.options.popEnterAnim = -1
                builder.options.popExitAnim = -1

                val dest = target as NavDestination
                var changingGraphs = false
                if (dest is NavGraph) {
                    val navController = context as NavController
                    val hierarchy =
                        generateSequence<NavDestination>(dest, SharedLambdas.parentOf)
                    // generateSequence stops when parentOf yields null, so this walks dest and its
                    // ancestors. If the current destination's parent is one of them, the graph is
                    // not changing. With no current destination, the parent is null, no element
                    // equals it, and changingGraphs becomes true.
                    changingGraphs = hierarchy.none { it == navController.currentDestination()?.parent }
                }
                // pop up to the graph's start destination when switching graphs
                if (changingGraphs) {
                    // Follows startDestinationOf from the root graph until it yields null, and
                    // last() takes the innermost one. For example, root, then a nested graph, then
                    // home gives home.
                    val startDestination =
                        generateSequence<NavDestination>((context as NavController).graph(), SharedLambdas.startDestinationOf).last()
                    builder.popUpToId = startDestination.id
                    val popUpToBuilder = PopUpToBuilder()
                    SharedLambdas.configurePopUpTo(popUpToBuilder)
                    builder.saveState = popUpToBuilder.saveState
                }
            }
            1, 4, 8 -> {
                onCompletion(arg as Throwable?)
            }
            5 -> {
                val predicate = arg as (SurfaceView) -> Boolean
                val parentViewHolder = target as RecyclableViewHolder

                for (child in parentViewHolder.children) {
                    // A null view is skipped, but a non-null child view that is not a SurfaceView
                    // makes this cast throw.
                    val surfaceView = child.view as SurfaceView?
                    if (surfaceView != null && predicate(surfaceView)) {
                        // With a null source rect, drawBitmap scales the whole child bitmap into
                        // the description's rect on the capture canvas.
                        val description = child.target
                        (context as CaptureTarget).canvas
                            .drawBitmap(child.bitmap, null, description.rect, null)
                    }
                }
            }
            6 -> {
                val viewNode = arg as ViewNode
                val viewCache = target as ViewCache
                val offset = viewCache.point

                val offsetX = offset.x
                val offsetY = offset.y
                // Rect.offset shifts the rect in place, so (10, 20, 30, 40) with point (5, 3)
                // becomes (15, 23, 35, 43).
                viewNode.rect.offset(offsetX, offsetY)

                val skeletons = viewNode.skeletons
                if (skeletons != null) {
                    val action = context as (Skeleton) -> Unit
                    val size = skeletons.size
                    repeat(size) {
                        action(skeletons[it])
                    }
                }

                // Foreground skeletons are visited after the regular ones, with the same action.
                val foregroundSkeletons = viewNode.foregroundSkeletons
                if (foregroundSkeletons != null) {
                    val action = context as (Skeleton) -> Unit
                    val size = foregroundSkeletons.size
                    repeat(size) {
                        action(foregroundSkeletons[it])
                    }
                }
            }
            7 -> {
                val key = arg as String

                // Reads the field named by key reflectively. A null field is left alone, and the
                // WrappedEdgeEffect check stops a repeated call from wrapping an effect twice.
                val effect = FieldAccess.getFieldValue(target!!, key) as EdgeEffect?
                if (effect != null && effect !is WrappedEdgeEffect) {
                    FieldAccess.setFieldForced(target, FieldLookup.findField(target.javaClass, key), WrappedEdgeEffect(context as Context, effect))
                }
            }
            else -> {
                onCompletion(arg as Throwable?)
            }
        }
        return Unit
    }
}
