/*
 * Pairs a descriptor with a class. Kind, element count and element queries are delegated to the
 * original, while the serial name gets the class's simple name appended.
 */
package serial.descriptor

import kotlin.reflect.KClass

internal class ContextDescriptor(original: NamedDescriptor, val kClass: KClass<*>) : SerialDescriptor {
    val original: SerialDescriptor = original
    /**
     * For example, original "Box" with class Int gives "Box<Int>". A class without a simple name
     * yields "Box<null>".
     */
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"
    override val kind: SimpleKind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    /**
     * Two instances are equal only when both the original and the class match.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ContextDescriptor) return false
        return original == other.original && other.kClass == kClass
    }

    /**
     * Combines the class and the derived serial name with the usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = kClass.hashCode()
        result = 31 * result + serialName.hashCode()
        return result
    }

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
