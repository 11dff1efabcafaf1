package app.display

import java.lang.reflect.Method

/** Looks up a method, hidden ones included, on a class or its superclasses. */
object ReflectionHelper {

    /** Throws NoSuchMethodException when no class up the chain declares it with that return type. */
    @JvmStatic
    fun findMethod(clazz: Class<*>, name: String, returnType: Class<*>, vararg parameterTypes: Class<*>): Method {
        var current: Class<*>? = clazz
        while (current != null) {
            try {
                val method = current.getDeclaredMethod(name, *parameterTypes)
                if (returnType.isAssignableFrom(method.returnType)) {
                    method.isAccessible = true
                    return method
                }
            } catch (e: NoSuchMethodException) {
            }
            current = current.superclass
        }
        throw NoSuchMethodException(clazz.name + "." + name)
    }
}
