/*
 * An immutable pair of a content URI and a descendant flag, whose value equality lets it serve as
 * a set or map key.
 */
package app.dispatch

import android.net.Uri

class ContentUriTrigger constructor(
    val includeDescendants: Boolean,
    val uri: Uri,
) {
    /**
     * Two triggers are equal only when both the URI and the descendant flag match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContentUriTrigger

        if (uri != other.uri) return false
        if (includeDescendants != other.includeDescendants) return false

        return true
    }

    /**
     * The hash is built from the same two fields that equals compares, and in the same order.
     */
    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + includeDescendants.hashCode()
        return result
    }
}
