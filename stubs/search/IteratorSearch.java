// Stand-in for a Kotlin collections helper under R8's name: the first element an iterator yields that matches.
package search;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import matching.EntryMatcher;

public final class IteratorSearch {
    private IteratorSearch() {
    }

    public static Object find(Iterator<?> iterator, Function1<Object, Boolean> predicate) {
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (predicate.invoke(item)) {
                return item;
            }
        }
        return null;
    }

    public static Object find(Iterator<?> iterator, EntryMatcher matcher) {
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (matcher.matches(item)) {
                return item;
            }
        }
        return null;
    }
}
