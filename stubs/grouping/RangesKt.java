// Stand-in for the precondition check gRPC's Subchannel uses (Guava checkState with a message template).
package grouping;

public class RangesKt {
    public static void checkCondition(Object arg, String template, boolean ok) {
        if (!ok) throw new IllegalStateException(String.format(template, arg));
    }
}
