// Stand-in for the session-recording SDK's reflection helper: a declared method of the class or a superclass,
// made accessible. The return type is the caller's expectation and is not checked.
package effects;

import java.lang.reflect.Method;

public final class MethodLookup {
    private MethodLookup() {
    }

    public static Method find(Class<?> type, String name, Class<?> returnType, Class<?>... parameterTypes) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }
}
