/*
 * Runs a suspending transform on preferences and marks the returned instance frozen before
 * returning it.
 */
package prefs.store

internal class FlagUpdater(val block: suspend (Preferences) -> Preferences) {
    suspend operator fun invoke(current: Preferences): Preferences {
        val result = block(current)
        (result as MutablePreferences).frozen.set(true)
        return result
    }
}
