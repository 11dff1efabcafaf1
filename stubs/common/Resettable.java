// Stand-in for a library callback type under R8's name (reset).
package common;

public interface Resettable {
    void reset();
}
