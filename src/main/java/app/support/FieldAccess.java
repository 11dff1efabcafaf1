package app.support;

import app.display.FieldLookup;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reflective field reads and writes of the capture code, moved out of R8's merged CaptureStats
 * (the rest of it doesn't build here).
 */
public final class FieldAccess {

    /**
     * Any reflective failure propagates unwrapped. A null field value returns null.
     */
    public static final Object readField(Object target, Field field) {
        try {
            Intrinsics.checkNotNullParameter(target, "<this>");
            field.setAccessible(true);
            Object value = field.get(target);
            if (value == null) {
                return null;
            }
            return value;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /** Throws t as it is, checked or not; the return type only lets callers write "throw". */
    private static RuntimeException rethrow(Throwable t) {
        return FieldAccess.<RuntimeException>sneakyThrow(t);
    }

    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Clears the FINAL bit in this Field object's own accessFlags, then writes through it, so even
     * final fields are overwritten. setAccessible must run first, or set() still rejects private
     * members. Any reflective failure propagates unwrapped through rethrow.
     */
    public static final void setFieldForced(Object target, Field field, Object value) {
        try {
            Intrinsics.checkNotNullParameter(target, "<this>");
            field.setAccessible(true);
            try {
                Field accessFlagsField = Field.class.getDeclaredField("accessFlags");
                accessFlagsField.setAccessible(true);
                int modifiers = field.getModifiers();
                int accessFlags = modifiers & ~Modifier.FINAL;
                accessFlagsField.setInt(field, accessFlags);
            } catch (NoSuchFieldException jvm) {
                // A JVM Field has no accessFlags; there setAccessible alone lets set() write a
                // final instance field.
            }
            field.set(target, value);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /** getFieldValue for callers that handle a missing field themselves (it throws NoSuchFieldException). */
    public static final Object getPrivateField(Object target, String fieldName) throws NoSuchFieldException {
        return getFieldValue(target, fieldName);
    }

    public static final Object getFieldValue(Object target, String fieldName) {
        Intrinsics.checkNotNullParameter(target, "<this>");
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        return readField(target, FieldLookup.findField(target.getClass(), fieldName));
    }

    /**
     * Returns 0 when the classes are the same, otherwise the number of superclass steps up to
     * topClass. Returns -1 if topClass is never reached. For example, ArrayList to AbstractList
     * gives 1. Interfaces are never matched.
     */
    public static final int getInheritanceDepth(Class topClass, Class clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        int depth = 0;
        while (true) {
            if (Intrinsics.areEqual(clazz, topClass)) return depth;
            depth += 1;
            clazz = clazz.getSuperclass();
            if (clazz == null) return -1;
        }
    }
}
