/*
 * Hands back-stack entries to the controller in consecutive batches and sets wasHandled once any
 * entry arrives.
 */
package app.navigation

import android.os.Bundle
import kotlin.jvm.internal.Ref

class EntryBatchHandler(
    val wasHandled: Ref.BooleanRef,
    entries: ArrayList<BackStackEntry>,
    val startIndex: Ref.IntRef,
    val navController: NavController,
    val args: Bundle,
) : (BackStackEntry) -> Unit {
    val entries: List<BackStackEntry> = entries

    override operator fun invoke(entry: BackStackEntry) {
        wasHandled.element = true
        val index = entries.indexOf(entry)
        // With startIndex 0, an entry at index 2 gets entries 0 through 2 and moves startIndex to
        // 3. An absent entry gets an empty batch and leaves startIndex unchanged.
        val sublist =
            if (index != -1) {
                val subList =
                    entries.subList(startIndex.element, index + 1)
                startIndex.element = index + 1
                subList
            } else {
                emptyList()
            }
        val destination = entry.destination
        navController.addToBackStack(destination, args, entry, sublist)
    }
}
