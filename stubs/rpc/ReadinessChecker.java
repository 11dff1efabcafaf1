// Stand-in for a library readiness/size check under R8's name.
package rpc;

public interface ReadinessChecker {
    boolean isReady(Object instance);

    int sizeOf(Object instance);
}
