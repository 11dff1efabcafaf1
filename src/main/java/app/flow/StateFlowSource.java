package app.flow;

public interface StateFlowSource extends Emitter {
    /**
     * Returns the current value without collecting.
     */
    Object getValue();
}
