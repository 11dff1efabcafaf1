// Stand-in for Guava's Strings.isNullOrEmpty under the name common.CallbackChainUtils.
package common;

public final class CallbackChainUtils {
    private CallbackChainUtils() {}

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
