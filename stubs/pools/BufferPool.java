// Stand-in for a library's buffer pool under R8's name (only its capacity is set by its caller).
package pools;

public final class BufferPool {
    public final int capacity;

    public BufferPool(int capacity) {
        this.capacity = capacity;
    }
}
