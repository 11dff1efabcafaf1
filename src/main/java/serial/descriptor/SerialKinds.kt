package serial.descriptor

/**
 * The kinds of descriptor the code builds.
 */
object SerialKinds {
    object ENUM : SimpleKind()
    object CONTEXTUAL : SimpleKind()
    object STRING : SimpleKind()
}
