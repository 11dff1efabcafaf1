package serial.internal

import serial.descriptor.SerialDescriptor
import serial.descriptor.SerialKinds
import serial.descriptor.SimpleKind

/**
 * Describes an enum: one element per constant, filled slot by slot (added is the last slot filled).
 */
class EnumDescriptor(override val serialName: String, override val elementsCount: Int) : SerialDescriptor {
    var added = -1
    val names = Array(elementsCount) { "[UNINITIALIZED]" }
    val optional = BooleanArray(elementsCount)
    val annotations = arrayOfNulls<Any?>(elementsCount)
    var indices: Map<String, Int> = emptyMap()

    override val kind: SimpleKind get() = SerialKinds.ENUM

    override fun getElementName(index: Int): String = names[index]

    // An enum's entries carry no structure of their own; each is described by the enum.
    override fun getElementDescriptor(index: Int): SerialDescriptor = this

    override fun isElementOptional(index: Int): Boolean = optional[index]
}
