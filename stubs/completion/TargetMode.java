// Stand-in for kotlinx.coroutines' internal boxed incomplete job state (IncompleteStateBox): the state it holds.
package completion;

public final class TargetMode {
    public final Object state;

    public TargetMode(Object state) {
        this.state = state;
    }
}
