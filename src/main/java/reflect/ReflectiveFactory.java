package reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

/** Creates an instance of a class without calling its constructor, through a reflected allocator. */
public abstract class ReflectiveFactory {

    public abstract Object invoke(Class targetClass) throws IllegalAccessException, InvocationTargetException;

    /** Interfaces and abstract classes cannot be allocated. */
    public static void checkClass(Class targetClass) {
        int modifiers = targetClass.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interfaces can't be instantiated! Interface name: " + targetClass.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract classes can't be instantiated! Class name: " + targetClass.getName());
        }
    }
}
