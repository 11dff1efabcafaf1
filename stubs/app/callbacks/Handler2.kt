// Stand-in for navigation-fragment's per-entry fragment-view observer (an R8-merged lambda class): when the
// view is destroyed, the entry's transition is complete.
package app.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.navigation.BackStackEntry
import app.transition.FragmentNavigator

class Handler2(val kind: Int, val navigator: FragmentNavigator, val entry: BackStackEntry) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            navigator.state.markTransitionComplete(entry)
        }
    }
}
