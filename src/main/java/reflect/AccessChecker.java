package reflect;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

import com.google.gson.internal.JavaVersion;

/** Uses AccessibleObject.canAccess when it is available, otherwise allows every access. */
public abstract class AccessChecker {

    /**
     * Holds the canAccess-based checker when that method was found, otherwise the allow-all
     * checker.
     */
    public static final AccessChecker INSTANCE;
    static {
        AccessChecker accessChecker = null;
        boolean isJava9 = JavaVersion.getMajorJavaVersion() >= 9;
        if (isJava9) {
            try {
                // Looked up only on major version 9 or later; a missing method leaves the local
                // null.
                Method canAccess = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
                accessChecker = new MethodAccessChecker(canAccess);
            } catch (NoSuchMethodException ignored) {
                // If canAccess is unavailable, falls back to a checker that allows every access.
            }
        }

        INSTANCE = (accessChecker != null) ? accessChecker : new NoOpAccessChecker();
    }

    public abstract boolean canAccess(Object obj, AccessibleObject member);
}
