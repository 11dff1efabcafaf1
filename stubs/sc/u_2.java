// Stand-in for StateFlow's NONE marker under R8's name sc.u_2.e.
package sc;

public final class u_2 {
    private u_2() {}

    public static final Object e = new Object() {
        @Override
        public String toString() { return "NONE"; }
    };
}
