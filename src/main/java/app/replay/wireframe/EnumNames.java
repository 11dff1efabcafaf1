/*
 * Collects static helpers: most map a small int code, starting at 1, to a constant name, and the
 * rest build strings, combine hashes, check arguments or return fixed one-element service
 * iterators. Out-of-range codes mostly give the four-letter text "null", but requireValidMode and
 * workStateName throw NullPointerException instead. throwIfNullParameter treats code 0 as a
 * missing int-backed enum value, and Skeleton uses it to reject a type of 0.
 */
package app.replay.wireframe;

import android.os.Bundle;

import com.google.android.gms.common.api.s_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class EnumNames {

    /**
     * Returns 1 or 2 unchanged; any other value reaches throw null, which throws
     * NullPointerException.
     */
    public static int requireValidMode(int p0) {
        if (p0 == 1) return 1;
        else if (p0 == 2) return 2;
        else throw null;
    }

    /**
     * Codes 1 to 5 give the names; any other code, including 0, gives the literal text "null", not
     * a null reference.
     */
    public static String mergeModeName(int p0) {
        if (p0 == 1) return "MERGE";
        else if (p0 == 2) return "ADD";
        else if (p0 == 3) return "SUBTRACT";
        else if (p0 == 4) return "INTERSECT";
        else if (p0 == 5) return "EXCLUDE_INTERSECTIONS";
        else return "null";
    }

    /**
     * True for codes 3, 4 and 6, which layerTypeName names IMAGE, NULL and TEXT.
     */
    public static final boolean isSpecialLayer(int p0) {
        return p0 == 3 || p0 == 4 || p0 == 6;
    }

    public static String layerTypeName(int p0) {
        if (p0 == 1) return "PRE_COMP";
        else if (p0 == 2) return "SOLID";
        else if (p0 == 3) return "IMAGE";
        else if (p0 == 4) return "NULL";
        else if (p0 == 5) return "SHAPE";
        else if (p0 == 6) return "TEXT";
        else if (p0 == 7) return "UNKNOWN";
        else return "null";
    }

    /**
     * Returns (p0 - p1) * p2 + p3; for example, p0 = 5, p1 = 1, p2 = 2 and p3 = 3 give 4 * 2 + 3 =
     * 11.
     */
    public static float lerpScaled(float p0, float p1, float p2, float p3) {
        return (p0 - p1) * p2 + p3;
    }

    /**
     * One step of a hash chain: it adds p1 to the string's hash and multiplies by p2. ViewNode
     * passes the running hash, already times 31, as p1 and 31 as p2. p0 must not be null.
     */
    public static int combineHash(String p0, int p1, int p2) {
            return (p0.hashCode() + p1) * p2;
    }

    /**
     * Joins the five strings in order. A null argument after the first appends the text "null",
     * while a null first argument makes the StringBuilder constructor throw.
     */
    public static String concatFive(String p0, String p1, String p2, String p3, String p4) {
        return new StringBuilder(p0).append(p1).append(p2).append(p3).append(p4).toString();
    }

    public static String concatWith(String p0, Object p1) {
        return new StringBuilder(p0).append(p1).toString();
    }

    public static String directionName(int p0) {
        if (p0 == 1) return "INBOUND";
        else if (p0 == 2) return "OUTBOUND";
        else return "null";
    }

    /**
     * Appends to the caller's builder and returns its whole contents, so the builder keeps the
     * added text after the call.
     */
    public static String appendIntAndString(StringBuilder p0, int p1, String p2) {
        p0.append(p1);
        p0.append(p2);
        return p0.toString();
    }

    public static String formatMessage(Object[] p0, int p1, String p2, String p3) {
        // Only the first p1 arguments are used; if p1 exceeds the array length, Arrays.copyOf pads
        // with nulls. p3 names the expression in the error message if the result is null.
        String s = String.format(p2, Arrays.copyOf(p0, p1));
        Intrinsics.checkNotNullExpressionValue(s, p3);
        return s;
    }

    public static Iterator loadServiceIterator() {
        // Returns an iterator over one PreHandlingUncaughtHandler; any Throwable thrown while
        // building it is rethrown as ServiceConfigurationError with the same message and cause.
        try {
            return Arrays.asList(new CoroutineExceptionHandler[] {
                    new handler.PreHandlingUncaughtHandler(),
            }).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Uses the same names as workStateLabel, but a code outside 1 to 6 throws NullPointerException
     * instead of returning "null".
     */
    public static String workStateName(int p0) {
        if (p0 == 1) return "ENQUEUED";
        else if (p0 == 2) return "RUNNING";
        else if (p0 == 3) return "SUCCEEDED";
        else if (p0 == 4) return "FAILED";
        else if (p0 == 5) return "BLOCKED";
        else if (p0 == 6) return "CANCELLED";
        else throw null;
    }

    /**
     * Twelve codes map to names; any other code gives the text "null".
     */
    public static String valueTypeName(int p0) {
        if (p0 == 1) return "NULL_VALUE";
        else if (p0 == 2) return "BOOLEAN_VALUE";
        else if (p0 == 3) return "INTEGER_VALUE";
        else if (p0 == 4) return "DOUBLE_VALUE";
        else if (p0 == 5) return "TIMESTAMP_VALUE";
        else if (p0 == 6) return "STRING_VALUE";
        else if (p0 == 7) return "BYTES_VALUE";
        else if (p0 == 8) return "REFERENCE_VALUE";
        else if (p0 == 9) return "GEO_POINT_VALUE";
        else if (p0 == 10) return "ARRAY_VALUE";
        else if (p0 == 11) return "MAP_VALUE";
        else if (p0 == 12) return "VALUETYPE_NOT_SET";
        else return "null";
    }

    public static String projectionModeName(int p0) {
        if (p0 == 1) return "DEVICE";
        else if (p0 == 2) return "MIRRORED";
        else if (p0 == 3) return "CONNECTED";
        else return "null";
    }

    public static String themeName(int p0) {
        if (p0 == 1) return "LIGHT";
        else if (p0 == 2) return "DARK";
        else return "null";
    }

    public static String resultName(int p0) {
        if (p0 == 1) return "OK";
        else if (p0 == 2) return "TRANSIENT_ERROR";
        else if (p0 == 3) return "FATAL_ERROR";
        else if (p0 == 4) return "INVALID_PAYLOAD";
        else return "null";
    }

    public static String jsonTokenName(int p0) {
        if (p0 == 1) return "BEGIN_ARRAY";
        else if (p0 == 2) return "END_ARRAY";
        else if (p0 == 3) return "BEGIN_OBJECT";
        else if (p0 == 4) return "END_OBJECT";
        else if (p0 == 5) return "NAME";
        else if (p0 == 6) return "STRING";
        else if (p0 == 7) return "NUMBER";
        else if (p0 == 8) return "BOOLEAN";
        else if (p0 == 9) return "NULL";
        else if (p0 == 10) return "END_DOCUMENT";
        else return "null";
    }

    public static String alignmentName(int p0) {
        if (p0 == 1) return "UNKNOWN";
        else if (p0 == 2) return "HORIZONTAL_DIMENSION";
        else if (p0 == 3) return "VERTICAL_DIMENSION";
        else if (p0 == 4) return "LEFT";
        else if (p0 == 5) return "RIGHT";
        else if (p0 == 6) return "TOP";
        else if (p0 == 7) return "BOTTOM";
        else if (p0 == 8) return "BASELINE";
        else return "null";
    }

    public static String networkTypeName(int p0) {
        if (p0 == 1) return "NOT_REQUIRED";
        else if (p0 == 2) return "CONNECTED";
        else if (p0 == 3) return "UNMETERED";
        else if (p0 == 4) return "NOT_ROAMING";
        else if (p0 == 5) return "METERED";
        else if (p0 == 6) return "TEMPORARILY_UNMETERED";
        else return "null";
    }

    /**
     * Lenient twin of workStateName: unknown codes give "null" rather than throwing.
     */
    public static String workStateLabel(int p0) {
        if (p0 == 1) return "ENQUEUED";
        else if (p0 == 2) return "RUNNING";
        else if (p0 == 3) return "SUCCEEDED";
        else if (p0 == 4) return "FAILED";
        else if (p0 == 5) return "BLOCKED";
        else if (p0 == 6) return "CANCELLED";
        else return "null";
    }

    public static String textTypeName(int p0) {
        if (p0 == 1) return "GENERAL";
        else if (p0 == 2) return "TEXT";
        else return "null";
    }

    /**
     * Returns normally only for null; any non-null argument throws ClassCastException.
     */
    public static void requireNullCast(tracking.ViewTracker p0) {
        if (p0 != null) throw new ClassCastException();
    }

    public static String inflaterStateName(int p0) {
        if (p0 == 1) return "HEADER";
        else if (p0 == 2) return "HEADER_EXTRA_LEN";
        else if (p0 == 3) return "HEADER_EXTRA";
        else if (p0 == 4) return "HEADER_NAME";
        else if (p0 == 5) return "HEADER_COMMENT";
        else if (p0 == 6) return "HEADER_CRC";
        else if (p0 == 7) return "INITIALIZE_INFLATER";
        else if (p0 == 8) return "INFLATING";
        else if (p0 == 9) return "INFLATER_NEEDS_INPUT";
        else if (p0 == 10) return "TRAILER";
        else return "null";
    }

    /**
     * Throws the non-null parameter exception when an int-backed enum argument is 0.
     */
    public static void throwIfNullParameter(int p0, String p1) {
        // Only 0 is rejected; every other value, including negatives, returns without effect.
        if (p0 == 0) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String className = Intrinsics.class.getName();
            int i = 0;

            // Skip to the first Intrinsics frame (or, without one, this class's frame), then past
            // the whole run of them. The frame after that is the caller named in the message.
            for (i = 0; i < stackTrace.length && !stackTrace[i].getClassName().equals(className); i++) {
            }
            if (i == stackTrace.length) {
                className = EnumNames.class.getName();
                for (i = 0; !stackTrace[i].getClassName().equals(className); i++) {
                }
            }
            // Walks past every consecutive frame of the matched class, so nested calls within it
            // are not reported as the caller.
            while (stackTrace[i].getClassName().equals(className)) {
                i++;
            }

            StackTraceElement element = stackTrace[i];
            // For example, a call from Skeleton's constructor with p1 "type" produces "Parameter
            // specified as non-null is null: method app.replay.wireframe.Skeleton.<init>,
            // parameter type".
            String message = "Parameter specified as non-null is null: method "
                    + element.getClassName() + "."
                    + element.getMethodName() + ", parameter " + p1;

            NullPointerException exception = new NullPointerException(message);

            throw exception;
        }


    }

    /**
     * Like requireNullCast: null passes, and anything else throws ClassCastException.
     */
    public static void requireNullCastService(s_2 p0) {
        if (p0 != null) throw new ClassCastException();
    }

    public static void putCurrentTime(time.TimeSource p0, Bundle p1, String p2) {
        // p0 is dereferenced only so that a null throws NullPointerException; its value is
        // otherwise unused. The stored time comes from the system clock, in milliseconds since the
        // epoch.
        p0.getClass(); // null check
        long time = System.currentTimeMillis();
        p1.putLong(p2, time);
    }

    public static String chunkName(int p0) {
        if (p0 == 1) return "HEADER";
        else if (p0 == 2) return "BODY";
        else return "null";
    }

    public static String transportName(int p0) {
        if (p0 == 1) return "TLS";
        else if (p0 == 2) return "PLAINTEXT";
        else return "null";
    }

    /**
     * Same pattern as loadServiceIterator, yielding one AndroidDispatcherFactory.
     */
    public static Iterator loadOtherServices() {
        try {
            return Arrays.asList(new MainDispatcherFactory[] {
                    new AndroidDispatcherFactory(),
            }).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
