// Stand-in for an R8-merged predicate type of a library's list search.
package matching;

public interface EntryMatcher {
    boolean matches(Object entry);
}
