/*
 * Forwards an uncaught coroutine exception to the thread's uncaught-exception pre-handler, but
 * only on API levels below 28. The pre-handler getter is found on Thread by reflection once, then
 * cached in a volatile field. Later calls reuse the cached Method, or skip the lookup when the
 * cached value is null.
 */
package handler;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A Handler to uncaught exceptions which notifies the thread's pre-handler if set.
 */
public final class PreHandlingUncaughtHandler
    extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Holds this object while the lookup has not run yet, then either the found getter Method or
     * null when none was usable.
     */
    private volatile Object _preHandler = this;

    public PreHandlingUncaughtHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        // The pre-handler is only looked up below API 28.
        if (Build.VERSION.SDK_INT < 28) {
            Method getter;
            boolean effectivelyPublic;
            // Search only if it is still blank
            Object pre_ = _preHandler; // volatile access
            if (pre_ != this) {
                getter = (Method) pre_;
            } else {
                try {
                    getter = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    effectivelyPublic = Modifier.isPublic(getter.getModifiers()) &&
                            Modifier.isStatic(getter.getModifiers());

                    // A getter that is not both public and static is treated as absent; caching
                    // null means the search is never retried.
                    getter = (effectivelyPublic) ? getter : null;
                } catch (Throwable thr) {
                    // Any lookup failure, such as NoSuchMethodException, is likewise cached as
                    // null.
                    getter = null;
                }
                _preHandler = getter; // volatile access
            }
            Object preHandler;
            try {
                // The getter is static, so it is invoked with a null receiver.
                preHandler = (getter != null) ? getter.invoke(null) : null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
            // If the getter returns null or something that is not a handler, nothing is notified.
            Thread.UncaughtExceptionHandler handl_ = (Thread.UncaughtExceptionHandler)
                    (preHandler instanceof Thread.UncaughtExceptionHandler ? preHandler : null);
            if (handl_ != null) {
                // The pre-handler receives the thread that is running handleException, not
                // necessarily the thread where the exception arose.
                handl_.uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }
}
