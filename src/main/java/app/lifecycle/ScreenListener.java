/*
 * Receives first and last transitions: ActivityCallbacks calls the activity methods, and
 * FragmentCallbacks.handleFragmentEdge calls onFirstFragmentAdded and onLastFragmentRemoved.
 */
package app.lifecycle;

public interface ScreenListener {

    void onFirstActivityCreated();

    void onLastActivityStopped();

    void onLastFragmentRemoved();

    void onFirstFragmentAdded();

    void onLastFragmentResumed();

    void onFirstFragmentResumed();

    void onLastActivityDestroyed();

    void onFirstActivityStarted();
}
