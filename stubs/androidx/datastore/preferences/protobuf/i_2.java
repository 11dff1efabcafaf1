// Stand-in for an R8-merged class of statics shaded under androidx.datastore.preferences.protobuf.i_2 (its
// members are added as their callers come into the build). Its members are R8's own outlines (o, g), an
// unboxed enum's name (B) and an unreachable-branch marker (w): no served library has a static to call instead.
package androidx.datastore.preferences.protobuf;

public class i_2 {

    /** Marks a branch R8 proved unreachable; the caller throws right after. */
    public static void w(Object value) {
    }

    /** Appends the flag and the closing char, and returns the text. */
    public static String o(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Name of an orientation kept as an int (ordinal + 1, 0 for null). */
    public static String B(int orientation) {
        return orientation == 1 ? "LANDSCAPE" : orientation == 2 ? "PORTRAIT" : "null";
    }

    /** Adds a long's hash to a running hash and multiplies by the factor. */
    public static int g(long value, int hash, int factor) {
        return (Long.hashCode(value) + hash) * factor;
    }
}
