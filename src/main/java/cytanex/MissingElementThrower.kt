/*
 * Supplies a one-argument function that ignores its argument and always throws
 * IndexOutOfBoundsException naming the stored index.
 */
package cytanex

import kotlin.jvm.internal.Lambda

public class MissingElementThrower(
    public val index: Int
) : Lambda<Nothing>(1), Function1<Int, Nothing> {
    public override operator fun invoke(p: Int): Nothing {
        throw IndexOutOfBoundsException("Collection doesn't contain element at index $index.")
    }
}
