// Stand-in for an R8-merged helper class that ended up under androidx.datastore.preferences.protobuf
// (not served under this name): the unreachable-branch marker w and the StringBuilder append helper o.
package androidx.datastore.preferences.protobuf;

public final class i_2 {
    private i_2() {
    }

    /** Marks a branch R8 proved unreachable; the caller throws right after. */
    public static void w(Object value) {
    }

    /** Appends the flag and the closing char, and returns the text. */
    public static String o(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
