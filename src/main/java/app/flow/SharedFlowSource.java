package app.flow;

/**
 * One type that can read the current value, emit, and collect.
 */
public interface SharedFlowSource extends StateFlowSource, Emitter, Collector {
}
