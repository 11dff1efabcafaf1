/*
 * Predicate that is true when a key is not among a KeySource's keys; every kind value gives the
 * same result.
 */
package app.navigation

import kotlin.jvm.internal.Lambda

class KeyNotInSetPredicate(val keySource: KeySource, val kind: Int) : Lambda<Boolean>(1), Function1<String, Boolean> {
    fun isKeyMissing(key: String): Boolean = when (kind) {
        0 -> key !in keySource.keys()
        else -> key !in keySource.keys()
    }

    override fun invoke(p1: String): Boolean = isKeyMissing(p1)
}
