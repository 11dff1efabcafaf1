// Stand-in for the session-recording SDK's reflection helper: reads a declared field of the object's class
// or a superclass.
package fields;

import java.lang.reflect.Field;

public final class FieldReader {
    private FieldReader() {
    }

    public static Object read(Object target, String name) throws NoSuchFieldException, IllegalAccessException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
