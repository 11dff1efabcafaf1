// Stand-in for the Firebase Auth internal request base class under its R8 name z2.j0_2 (no members called).
package z2;

public abstract class j0_2 {
}
