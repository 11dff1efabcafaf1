package serial.internal

import serial.descriptor.SerialDescriptor

/**
 * An enum serializer's state: its constants and, once built, their descriptor.
 */
class EnumMeta(val values: Array<out Enum<*>>) {
    var descriptor: SerialDescriptor? = null
}
