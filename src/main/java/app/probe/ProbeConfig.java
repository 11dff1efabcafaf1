package app.probe;

/**
 * Owner of the inlined view-marking helpers of the overlay probes. Callers read hookClass only to
 * make sure this class is initialised before they mark a view.
 */
public abstract class ProbeConfig {
    public static final Class hookClass = ProbeConfig.class;
}
