package reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A {@link ReflectiveFactory} which calls a method on a given receiver, passing the requested class.
 */
public final class InstanceMethodInvoker extends ReflectiveFactory {
    public final Object receiver;
    public final Method method;

    public InstanceMethodInvoker(Object receiver, Method method) {
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Class targetClass) throws IllegalAccessException, InvocationTargetException {
        ReflectiveFactory.checkClass(targetClass);

        // checkClass runs before the call; the method receives the requested class as its only
        // argument.
        return method.invoke(receiver, targetClass);
    }
}
