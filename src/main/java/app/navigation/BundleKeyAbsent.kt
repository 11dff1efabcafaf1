/*
 * Wraps a Bundle as a one-argument predicate that is true when a given key is missing; every kind
 * value gives the same test.
 */
package app.navigation

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class BundleKeyAbsent(val kind: Int, val bundle: Bundle) : Lambda<Boolean>(1), Function1<String, Boolean> {
    fun isKeyAbsent(key: String): Boolean = when (kind) {
        0 -> !bundle.containsKey(key)
        else -> !bundle.containsKey(key)
    }

    override fun invoke(p1: String): Boolean = isKeyAbsent(p1)
}
