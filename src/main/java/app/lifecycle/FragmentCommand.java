package app.lifecycle;

import androidx.fragment.app.Fragment;

/**
 * Hands a fragment's operation edges to FragmentCallbacks. The code names the lifecycle callback
 * that created it: 0 resumed, 1 started, 2 stopped, 3 view destroyed.
 */
public final class FragmentCommand implements TransitionListener {
    public final FragmentCallbacks callbacks;
    public final int code;

    public FragmentCommand(FragmentCallbacks callbacks, int code) {
        this.callbacks = callbacks;
        this.code = code;
    }

    @Override
    public void invoke(Edge edge, Fragment fragment) {
        FragmentCallbacks.handleFragmentEdge(callbacks, edge, fragment);
    }
}
