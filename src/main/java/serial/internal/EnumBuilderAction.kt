package serial.internal

import serial.builders.DescriptorBuilder
import serial.builders.DescriptorFactory
import serial.descriptor.SerialKinds

/**
 * Adds one element per enum constant, each described as "<enum name>.<constant>".
 */
class EnumBuilderAction(val meta: EnumMeta, val kind: Int) : (DescriptorBuilder) -> Unit {
    override fun invoke(builder: DescriptorBuilder) {
        for (value in meta.values) {
            val entryName = builder.serialName + "." + value.name
            builder.element(value.name, DescriptorFactory.build(entryName, SerialKinds.ENUM, arrayOf()) {})
        }
    }
}
