// Stand-in for kotlinx.serialization's String serializer (kotlinx.serialization is not served): its descriptor.
package app.serial.primitives

import serial.builders.DescriptorFactory
import serial.descriptor.SerialDescriptor
import serial.descriptor.SerialKinds

object TextSerializer {
    @JvmField
    val DESCRIPTOR: SerialDescriptor = DescriptorFactory.build("kotlin.String", SerialKinds.STRING, arrayOf()) {}
}
