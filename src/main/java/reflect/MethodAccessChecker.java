/*
 * Checks access by reflectively calling the stored canAccess method with the member as receiver
 * and the object as argument.
 */
package reflect;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public final class MethodAccessChecker extends AccessChecker {

    public final Method canAccessMethod;

    public MethodAccessChecker(Method canAccessMethod) {
        this.canAccessMethod = canAccessMethod;
    }

    @Override
    public final boolean canAccess(Object obj, AccessibleObject member) {
        try {
            return (Boolean) canAccessMethod.invoke(member, obj);
        } catch (Exception e) {
            // Any reflective failure becomes an unchecked exception.
            throw new RuntimeException("Failed invoking canAccess", e);
        }
    }
}
