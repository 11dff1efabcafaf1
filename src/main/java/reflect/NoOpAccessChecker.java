/*
 * Access checker that reports every member as accessible for any object.
 */
package reflect;

import java.lang.reflect.AccessibleObject;

public final class NoOpAccessChecker extends AccessChecker {

    @Override
    public final boolean canAccess(Object obj, AccessibleObject member) {
        return true;
    }
}
