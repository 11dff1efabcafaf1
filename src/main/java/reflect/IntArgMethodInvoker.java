package reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A factory which calls a static method with the requested class and a fixed int argument.
 */
public final class IntArgMethodInvoker extends ReflectiveFactory {

    public final Method method;
    public final int argument;

    public IntArgMethodInvoker(int argument, Method method) {
        this.method = method;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Class targetClass) throws IllegalAccessException, InvocationTargetException {
        ReflectiveFactory.checkClass(targetClass);

        // A null receiver requires a static method; it gets the class, then the fixed int, boxed
        // by invoke.
        return method.invoke(null, targetClass, argument);
    }
}
