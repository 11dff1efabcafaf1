// Stand-in for R8's merged kotlin.collections CollectionsKt statics under the name ae.o_2.
package ae;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {}

    /** CollectionsKt.getOrNull: the element at index, or null when out of range. */
    public static <T> T y0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** CollectionsKt.firstOrNull: the first element, or null for an empty list. */
    public static <T> T x0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** CollectionsKt.first: the first element; throws for an empty list. */
    public static <T> T w0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
