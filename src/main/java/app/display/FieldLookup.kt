package app.display

import java.lang.reflect.Field

/** Finds a declared field, hidden ones included, on a class or its superclasses. */
object FieldLookup {

    /** Throws NoSuchFieldException when no class up the chain declares it. */
    @JvmStatic
    fun findField(clazz: Class<*>, name: String): Field {
        var current: Class<*>? = clazz
        while (current != null) {
            try {
                return current.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
            }
            current = current.superclass
        }
        throw NoSuchFieldException(clazz.name + "." + name)
    }
}
