/*
 * Holds up to maxSize reusable instances in a fixed array used as a stack. release pushes at index
 * size, and acquire pops the newest one or returns null when the pool is empty.
 */
package app.solver

class ObjectPool<T>(maxSize: Int, private val mode: Int) {

    private var size: Int = 0
    private val items: Array<Any?>

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    @Suppress("UNCHECKED_CAST")
    fun acquire(): T? {
        return if (size > 0) {
            --size
            val item = items[size] as T?
            items[size] = null
            item
        } else {
            null
        }
    }

    fun release(instance: T): Boolean {
        // A non-zero mode refuses an instance that is already pooled
        if (mode != 0) {
            for (i in 0 until size) {
                if (items[i] === instance) {
                    throw IllegalStateException("Already in the pool!")
                }
            }
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        // When the pool is full, nothing is stored.
        return false
    }
}
