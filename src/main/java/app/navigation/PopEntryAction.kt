/*
 * Defers popping the given entry from the fragment navigator state until invoked.
 */
package app.navigation

class PopEntryAction(
    val state: FragmentNavigatorState,
    val entry: BackStackEntry,
    // accepted but not used
    saveState: Boolean,
) : () -> Unit {
    override operator fun invoke() {
        state.pop(entry)
    }
}
