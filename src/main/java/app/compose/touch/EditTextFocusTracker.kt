/*
 * Tracks which text-input view holds focus and turns that into FocusEvent interactions sent
 * through the owning dispatcher. Attaching a root view registers a global focus-change listener
 * and stores it in a view tag, so detaching can remove the same instance. updateFocus records a
 * FocusState (ancestor path, callback, built path) when the focused view matches focusTypes and a
 * frame is known; otherwise it clears that state and emits a null-path event. Each onFrame
 * rebuilds the path against the newest frame and emits only when the path changes or disappears.
 * Until onFrame has run once, frame is null, so focus changes only clear state.
 */
package app.compose.touch

import app.display.ActivityFinder
import app.interaction.PathStep
import android.app.Activity
import android.view.View
import android.widget.EditText
import app.interaction.FocusEvent
import app.replay.wireframe.DrawFrame
import graphics.FocusState
import app.workprogress.EventEmitter
import kotlin.reflect.KClass
import stepup.walkingapp.pedometer.steptracker.R
import app.dispatch.TouchTargetDescriber
import app.util.AppUtils

class EditTextFocusTracker(owner: InteractionDispatcher) : InteractionListener(owner) {
    
    /**
     * Matching uses isAssignableFrom, so subclasses of EditText count as well.
     */
    val focusTypes: HashSet<KClass<*>> = hashSetOf(EditText::class)
    
    /**
     * Latest frame from onFrame; updateFocus cannot build a path without it.
     */
    var frame: DrawFrame? = null
    /**
     * Set only while a matching view holds focus; onFrame compares against and overwrites its
     * focusedPath.
     */
    var focusState: FocusState? = null
    
    override fun onActivityPaused(activity: Activity) {
        val rootView = AppUtils.rootView(activity) ?: return
        // A null focus view clears any held state and emits one null-path event.
        updateFocus(rootView, null)
    }
    
    override fun onActivityResumed(activity: Activity) {
        val rootView = AppUtils.rootView(activity) ?: return
        // If nothing is focused, this returns early and leaves any existing state untouched.
        updateFocus(rootView, rootView.findFocus() ?: return)
    }
    
    override fun onRootViewAttached(rootView: View) {
        val listener = FocusChangeListener(this, rootView)
        // The tag keeps the listener reachable so onRootViewDetached can unregister this exact
        // instance.
        rootView.setTag(R.id.sl_tag_focus_listener, listener)
        rootView.viewTreeObserver.addOnGlobalFocusChangeListener(listener)
        val focusedView = rootView.findFocus() ?: return
        updateFocus(rootView, focusedView)
    }
    
    override fun onRootViewDetached(rootView: View) {
        val listener = rootView.getTag(R.id.sl_tag_focus_listener) as? FocusChangeListener ?: return
        rootView.viewTreeObserver.removeOnGlobalFocusChangeListener(listener)
        val activity = ActivityFinder.findActivity(rootView) ?: return
        // Focus is cleared only if the activity is not finishing and the root still has a focused
        // view.
        if (!activity.isFinishing) {
            if (rootView.findFocus() != null) {
                updateFocus(rootView, null)
            }
        }
    }
    
    override fun onFrame(frame: DrawFrame) {
        this.frame = frame
        val state = focusState ?: return
        val path = ViewPathBuilder.buildPaths(state.path, frame, false)
        val builtPath = path
        // Equal paths dispatch nothing; a path that becomes empty emits one null event, after
        // which focusedPath is empty and the second branch stops firing.
        if (builtPath.isNotEmpty() && state.focusedPath != builtPath) {
            owner.dispatch(
                FocusEvent(EventEmitter.nextId(), System.currentTimeMillis(), builtPath),
                state.callback
            )
        } else if (builtPath.isEmpty() && state.focusedPath.isNotEmpty()) {
            EventEmitter.emit(owner, FocusEvent(EventEmitter.nextId(), System.currentTimeMillis(), null))
        }
        state.focusedPath = builtPath
    }
    
    fun updateFocus(rootView: View, focusView: View?) {
        val frame = frame
        val owner = owner
        // All three conditions must hold; otherwise control falls to the clearing branch below.
        if (focusView != null && frame != null && focusTypes.any { it.java.isAssignableFrom(focusView.javaClass) }) {
            val callback = TouchTargetDescriber.describeView(rootView, focusView)
            val path = ViewHierarchyCollector.collectAncestors(focusView)
            val builtPath = ViewPathBuilder.buildPaths(path, frame, true)
            val rootTree = builtPath.firstOrNull() as PathStep?
            if (rootTree != null) {
                // If no ancestor carries this identity, the loop below empties path entirely.
                val tag = rootTree.node.identity
                // trim the ancestor path back to the node that matches the first built path
                while (path.size > 0 && path.last().identity != tag) {
                    path.removeLast()
                }
            }
            // State is kept even with an empty built path, so a later frame can still resolve it
            // and dispatch.
            focusState = FocusState(path, callback, builtPath)
            if (builtPath.isNotEmpty()) {
                owner.dispatch(
                    FocusEvent(EventEmitter.nextId(), System.currentTimeMillis(), builtPath),
                    callback
                )
            }
            return
        }
        // Emits only when state was set, so repeated clears send a single null-path event.
        focusState?.let {
            focusState = null
            EventEmitter.emit(owner, FocusEvent(EventEmitter.nextId(), System.currentTimeMillis(), null))
        }
    }
}
