package prefs.store

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Preferences being edited; frozen once the edit is handed back, after which they must not change.
 */
class MutablePreferences(val preferencesMap: MutableMap<Any?, Any?>, startFrozen: Boolean) : Preferences() {
    val frozen = AtomicBoolean(startFrozen)
}
