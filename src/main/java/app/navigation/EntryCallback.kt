/*
 * Sets both the popped and saved flags to true, then pops the given entry through the controller
 * with the stored saveState and deque.
 */
package app.navigation

import kotlin.jvm.internal.Ref

class EntryCallback(
    val wasPopped: Ref.BooleanRef,
    val wasSaved: Ref.BooleanRef,
    val navController: NavController,
    val saveState: Boolean,
    val callback: ArrayDeque<*>,
) : (BackStackEntry) -> Unit {
    override operator fun invoke(popUpEntry: BackStackEntry) {
        wasPopped.element = true
        wasSaved.element = true
        navController.popEntry(popUpEntry, this.saveState, this.callback)
    }
}
