/*
 * Gives every kind subclass a fixed, name-based string form and a hash derived from it.
 */
package serial.descriptor

abstract class SimpleKind {
    final override fun hashCode(): Int = toString().hashCode()
    /**
     * simpleName is null for anonymous subclasses, so `!!` throws for them.
     */
    final override fun toString(): String = this::class.simpleName!!
}
