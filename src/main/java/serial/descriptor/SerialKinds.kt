package serial.descriptor

/**
 * The kinds of descriptor the code builds.
 */
object SerialKinds {
    object ENUM : SimpleKind()
}
