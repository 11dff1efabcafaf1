package of;

/**
 * Told by ConnectivityListener when the network comes and goes.
 */
public interface ConnectivityAware {
    void setNetworkConnected(boolean connected);
}
