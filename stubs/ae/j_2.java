// Stand-in for R8's merged kotlin.collections ArraysKt statics under the name ae.j_2.
package ae;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

public final class j_2 {
    private j_2() {}

    /** ArraysKt.filterNotNull: the non-null elements in order. */
    public static <T> ArrayList<T> O0(T[] array) {
        return ArraysKt.filterNotNullTo(array, new ArrayList<T>());
    }
}
