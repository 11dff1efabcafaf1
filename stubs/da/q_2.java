// Stand-in for a Firebase Auth callback type under its R8 name da.q_2 (only checked non-null by its caller).
package da;

public interface q_2 {
}
