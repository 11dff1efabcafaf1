// Stand-in for the session-recording SDK's merged Runnable under the R8 name app.runner.PendingOpRunnable:
// kind 15 is a fragment operation's completion listener and reports the fragment's END.
package app.runner;

import androidx.fragment.app.Fragment;

import app.lifecycle.Edge;
import app.lifecycle.TransitionListener;

public final class PendingOpRunnable implements Runnable {
    private final int kind;
    private final TransitionListener listener;
    private final Fragment fragment;

    public PendingOpRunnable(int kind, TransitionListener listener, Fragment fragment) {
        this.kind = kind;
        this.listener = listener;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (kind == 15) {
            listener.invoke(Edge.END, fragment);
        }
    }
}
