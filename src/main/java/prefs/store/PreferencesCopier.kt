/*
 * Copies the current preferences into a new, unfrozen mutable instance and lets a suspending block
 * edit that copy before returning it.
 */
package prefs.store

import java.util.Collections

internal class PreferencesCopier(val block: suspend (MutablePreferences) -> Unit) {
    suspend operator fun invoke(current: Preferences): MutablePreferences {
        val preferencesMap = Collections.unmodifiableMap((current as MutablePreferences).preferencesMap)
        // toMutableMap makes a fresh map, so edits made by block leave `current` unchanged.
        return MutablePreferences(preferencesMap.toMutableMap(), false).also {
            block(it)
        }
    }
}
