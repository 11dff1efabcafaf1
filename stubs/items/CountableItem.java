// Stand-in for a library item type under R8's name (isComplete, count).
package items;

public interface CountableItem {
    boolean isComplete();

    int count();
}
