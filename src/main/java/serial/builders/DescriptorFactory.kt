/*
 * build makes an empty builder and lets the action add elements in order. It then wraps the
 * builder's three parallel lists in a BuiltDescriptor, whose lookups index those lists directly.
 * The lists stay aligned because element appends to all three together and rejects duplicate
 * names.
 */
package serial.builders

import serial.descriptor.SerialDescriptor
import serial.descriptor.SimpleKind

/**
 * Builds a descriptor from a builder action that adds its elements (buildSerialDescriptor).
 */
object DescriptorFactory {
    @JvmStatic
    fun build(
        serialName: String,
        kind: SimpleKind,
        typeParameters: Array<SerialDescriptor>,
        builderAction: (DescriptorBuilder) -> Unit,
    ): SerialDescriptor {
        val builder = DescriptorBuilder(serialName)
        builderAction(builder)
        return BuiltDescriptor(serialName, kind, builder.names, builder.descriptors, builder.optional)
    }
}

/**
 * Collects a descriptor's elements in order.
 */
class DescriptorBuilder(val serialName: String) {
    val names = ArrayList<String>()
    val descriptors = ArrayList<SerialDescriptor>()
    val optional = ArrayList<Boolean>()
    var annotations: List<Annotation> = emptyList()

    fun element(name: String, descriptor: SerialDescriptor, isOptional: Boolean = false) {
        // A repeated name fails with IllegalArgumentException before any list changes, so the
        // three lists stay equal in length.
        require(name !in names) { "Element with name '$name' is already registered in $serialName" }
        names.add(name)
        descriptors.add(descriptor)
        optional.add(isOptional)
    }
}

class BuiltDescriptor(
    override val serialName: String,
    override val kind: SimpleKind,
    private val names: List<String>,
    private val descriptors: List<SerialDescriptor>,
    private val optional: List<Boolean>,
) : SerialDescriptor {
    /**
     * Example: element("a", d) then element("b", e, true) gives a count of 2, getElementName(1)
     * "b" and isElementOptional(1) true; index 2 throws IndexOutOfBoundsException.
     */
    override val elementsCount: Int get() = names.size
    override fun getElementName(index: Int): String = names[index]
    override fun getElementDescriptor(index: Int): SerialDescriptor = descriptors[index]
    override fun isElementOptional(index: Int): Boolean = optional[index]
}
