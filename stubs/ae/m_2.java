// Stand-in for R8's merged kotlin.collections CollectionsKt statics under the name ae.m_2.
package ae;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class m_2 {
    private m_2() {}

    /** CollectionsKt.removeAll: removes the elements the predicate accepts. */
    public static <T> boolean r0(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
