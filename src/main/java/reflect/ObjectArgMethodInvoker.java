package reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A factory which calls a static method with the requested class and {@code Object.class}.
 */
public final class ObjectArgMethodInvoker extends ReflectiveFactory {

    public final Method method;

    public ObjectArgMethodInvoker(Method method) {
        this.method = method;
    }

    @Override
    public final Object invoke(Class targetClass) throws IllegalAccessException, InvocationTargetException {
        ReflectiveFactory.checkClass(targetClass);

        // Static call; the second argument is always Object.class, whatever class was requested.
        return method.invoke(null, targetClass, Object.class);
    }
}
