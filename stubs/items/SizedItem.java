// Stand-in for a library item type under R8's name (isAvailable, length).
package items;

public interface SizedItem {
    boolean isAvailable();

    int length();
}
