package serial.descriptor

/**
 * The shape of a serializable type: its name, kind and elements.
 */
interface SerialDescriptor {
    val serialName: String
    val kind: SimpleKind
    val elementsCount: Int

    fun getElementName(index: Int): String
    fun getElementDescriptor(index: Int): SerialDescriptor
    fun isElementOptional(index: Int): Boolean
}
