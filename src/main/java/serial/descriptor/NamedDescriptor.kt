package serial.descriptor

/**
 * A descriptor registered under its own serial name, which a ContextDescriptor can wrap.
 */
interface NamedDescriptor : SerialDescriptor
