// Stand-in for kotlinx.serialization's PolymorphicSerializer (not served): its base class and annotations.
package app.serial.poly

import kotlin.reflect.KClass

class PolymorphicType(val baseClass: KClass<*>) {
    var annotations: List<Annotation> = emptyList()
}
