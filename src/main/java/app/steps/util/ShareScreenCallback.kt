/*
 * Gathers callbacks that capture up to three values, receiver, context and action, with caseId
 * choosing what invoke does. Cases 0 and 4, and every unlisted case, are completion handlers
 * routed to onCompletion. That method either closes and drains an actor's queue, or reports a
 * failure from an undelivered-element handler to a coroutine context. Case 1 navigates a back
 * stack entry, case 2 attaches a view lifecycle observer for a fragment, and case 3 gathers
 * tracked nodes by window id.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.steps.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.capture.NodeTree
import app.replay.wireframe.ViewNode
import app.channels.ChannelBase
import app.channels.ChannelSymbols
import app.channels.MessageChannel
import app.channels.ReceiveFailure
import app.collect.NodeCollector
import app.core.Globals
import app.lookup.NodeLookup
import app.navigation.BackStackEntry
import app.navigation.NavDestination
import app.navigation.NavigationAnimOptions
import app.navigation.Navigator
import app.navigation.addDefaultArgs
import app.signals.WeightDao
import app.transition.FragmentNavigator
import app.util.helpers.CommonUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException
import stepup.walkingapp.pedometer.steptracker.R

/**
 * Shared callback whose behaviour is selected by [caseId].
 */
@Suppress("UNCHECKED_CAST")
class ShareScreenCallback(val receiver: Any?, val context: Any?, val action: Any?, val caseId: Int) : Function1<Any?, Any?> {

    /**
     * e is null on normal completion; it is passed on unchanged to every handler.
     */
    fun onCompletion(e: Throwable?) {
        when (caseId) {
            0 -> {
                (receiver as Function1<Throwable?, Any?>).invoke(e)
                // The receiver hears of the completion before the queue is closed with the same
                // cause.
                val actor = context as WeightDao
                (actor.messageQueue as MessageChannel).close(e)

                // Hands every message still queued to the undelivered-element handler.
                while (true) {
                    var element = (actor.messageQueue as MessageChannel).tryReceive()
                    // A ReceiveFailure is mapped to null, so the loop ends at the first failed or
                    // null receive.
                    if (element is ReceiveFailure) {
                        element = null
                    }
                    if (element == null) break
                    (action as Function2<Any?, Throwable?, Any?>).invoke(element, e)
                }
            }

            4 -> {
                // The sentinel marks that no element is held, so nothing is handed to the handler.
                if (receiver !== ChannelSymbols.SENTINEL) {
                    val handler = (context as ChannelBase).onUndeliveredElement as Function1<Any?, Any?>
                    androidx.datastore.preferences.protobuf.i_2.w(action)
                    val exception = Globals.callUndeliveredElement(handler, receiver, null)
                    // A non-null result from callUndeliveredElement is reported through
                    // handleCoroutineException on the context held in action.
                    if (exception != null) {
                        handleCoroutineException(action as CoroutineContext, exception)
                    }
                }
            }

            else -> {
                // Reports the same way as case 4, but here the handler is receiver, the element is
                // context and the coroutine context is action, with no sentinel check.
                val function = receiver as Function1<Any?, Any?>
                val coroutineContext = action as CoroutineContext
                val exception = Globals.callUndeliveredElement(function, context, null)
                if (exception != null) {
                    handleCoroutineException(coroutineContext, exception)
                }
            }
        }
    }

    override fun invoke(o1: Any?): Any? {
        when (caseId) {

            0 -> {
                onCompletion(o1 as Throwable?)
                return Unit
            }

            1 -> {
                val backStackEntry = o1 as BackStackEntry
                var entry: BackStackEntry? = null
                // A destination that is not a NavDestination yields a null entry.
                val destination = backStackEntry.destination as? NavDestination
                if (destination != null) {
                    val navigator = receiver as Navigator
                    val args = backStackEntry.arguments
                    val navOptions = context as NavigationAnimOptions
                    androidx.datastore.preferences.protobuf.i_2.w(action)
                    val navigated = navigator.navigate(destination, args, navOptions)
                    // Null from navigate means no entry. Reaching the same destination keeps the
                    // original entry. A different destination gets a new entry, whose arguments
                    // are the original ones with that destination's defaults added.
                    if (navigated != null) {
                        entry = if (navigated == destination) {
                            backStackEntry
                        } else {
                            navigator.state().createBackStackEntry(navigated, navigated.addDefaultArgs(backStackEntry.arguments))
                        }
                    }
                }
                return entry
            }

            2 -> {
                val lifecycleOwner = o1 as LifecycleOwner?
                val navigator = receiver as FragmentNavigator
                val fragment = context as Fragment
                // A fragment is skipped if its tag appears as the first item of any pending
                // operation.
                val isPending = navigator.pendingOps.any {
                    (it as Pair<*, *>).first == fragment.tag
                }
                if (lifecycleOwner != null && !isPending) {
                    val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
                    // The observer is added only once the view lifecycle has reached CREATED.
                    if (viewLifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        viewLifecycle.addObserver(navigator.viewObserverFactory.invoke(action as BackStackEntry) as LifecycleObserver)
                    }
                }
                return Unit
            }

            3 -> {
                val windowNode = o1 as ViewNode
                // Untracked windows are ignored and leave the map unchanged.
                if (windowNode.isTracked) {
                    val nodesById = receiver as HashMap<String, Any?>
                    val tree = context as NodeTree
                    val collector = action as NodeCollector
                    val children = tree.nodes
                    val id = windowNode.id
                    val found: Iterable<*>
                    // When the tree's nodes are null, the id maps to an empty list.
                    if (children == null) {
                        found = emptyList<Any?>()
                    } else {
                        // The collector's results list is reused between calls, so it is cleared
                        // first, and the root is added after the lookup. toList then stores a
                        // separate copy, which the next clear cannot empty.
                        collector.results.clear()
                        NodeLookup.collect(tree.nodes, id, collector)
                        collector.add(tree.root)
                        found = collector.results
                    }
                    nodesById.put(id, found.toList())
                }
                return Unit
            }

            4 -> {
                onCompletion(o1 as Throwable?)
                return Unit
            }

            // Case 5; the app's case 6 (share-dialog stats) now lives in ShareStatsCallback.
            else -> {
                // Any other caseId, including 5, is treated as a completion handler.
                onCompletion(o1 as Throwable?)
                return Unit
            }
        }
    }
}
