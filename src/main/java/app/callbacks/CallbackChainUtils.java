package app.callbacks;

import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import app.window.CallbackWrapper;

/** Walks a Window.Callback chain through the wrappers' callback fields. */
public abstract class CallbackChainUtils {

    /** Adds the head and every callback it wraps, in order, to the list. */
    public static void collectCallbackChain(Window.Callback callback, List list) {
        Window.Callback current = callback;
        while (current != null && !list.contains(current)) {
            list.add(current);
            if (current instanceof CallbackWrapper) {
                current = ((CallbackWrapper) current).callback;
                continue;
            }
            Field field = findCallbackField(current);
            if (field == null) {
                return;
            }
            try {
                current = (Window.Callback) field.get(current);
            } catch (IllegalAccessException e) {
                return;
            }
        }
    }

    /** The first instance field holding a Window.Callback in the object's class or its superclasses. */
    public static Field findCallbackField(Object callback) {
        for (Class cls = callback.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.getType() == Window.Callback.class) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }
}
