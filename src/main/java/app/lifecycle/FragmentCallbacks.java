/*
 * Watches fragment lifecycle events for the activities that ActivityCallbacks registers it on. It
 * keeps a set of fragments so it can report the first one added and the last one removed to the
 * tracker's ScreenListener. The lifecycle methods only hand a coded FragmentCommand to
 * AppUtils.trackPendingOperations; the set changes only in handleFragmentEdge.
 */
package app.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashSet;

import app.util.AppUtils;

import oa.o0_2;

/**
 * Each fragment callback passes a FragmentCommand with its own code to
 * AppUtils.trackPendingOperations: 0 resumed, 1 started, 2 stopped, 3 view destroyed.
 */
public final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    public final AppLifecycleTracker tracker;

    /**
     * Fragments counted between a START and an END; a HashSet, so a fragment counts once however
     * many STARTs it gets.
     */
    public final HashSet fragments = new HashSet();

    public FragmentCallbacks(AppLifecycleTracker tracker) {
        this.tracker = tracker;
    }

    // Tracks the visible fragments and reports when the first one starts or the last one ends
    public static final void handleFragmentEdge(FragmentCallbacks callbacks, Edge edge, Fragment fragment) {
        // START maps to case 1 and END to case 2; any other value falls to the default and does
        // nothing.
        int switchCase = StartEndSwitchMap.CASES[edge.ordinal()];
        HashSet fragments = callbacks.fragments;
        AppLifecycleTracker tracker = callbacks.tracker;
        switch (switchCase) {
            case 1:
                {
                    fragments.add(fragment);
                    // Checks the size after the add: START for f1 calls onFirstFragmentAdded, then
                    // START for f2 gives size 2 and calls nothing.
                    if (fragments.size() == 1) {
                        ScreenListener screenListener = tracker.listener;
                        if (screenListener != null) {
                            screenListener.onFirstFragmentAdded();
                        }
                    }
                    break;
                }
            case 2:
                {
                    fragments.remove(fragment);
                    // Checks emptiness after the remove: END for f1 and then END for f2 calls
                    // onLastFragmentRemoved only on the second.
                    if (fragments.isEmpty()) {
                        ScreenListener screenListener = tracker.listener;
                        if (screenListener != null) {
                            screenListener.onLastFragmentRemoved();
                        }
                    }
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        o0_2.n(fragmentManager, "manager");
        o0_2.n(fragment, "fragment");
        // Code 0 marks a resume; what runs for it is decided by FragmentCommand, not here.
        AppUtils.trackPendingOperations(fragment, new FragmentCommand(this, 0));
    }

    @Override
    public final void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment) {
        o0_2.n(fragmentManager, "manager");
        o0_2.n(fragment, "fragment");
        AppUtils.trackPendingOperations(fragment, new FragmentCommand(this, 1));
    }

    @Override
    public final void onFragmentStopped(FragmentManager fragmentManager, final Fragment fragment) {
        o0_2.n(fragmentManager, "fm");
        o0_2.n(fragment, "fragment");
        AppUtils.trackPendingOperations(fragment, new FragmentCommand(this, 2));
    }

    @Override
    public final void onFragmentViewDestroyed(FragmentManager fragmentManager, final Fragment fragment) {
        o0_2.n(fragmentManager, "fm");
        o0_2.n(fragment, "fragment");
        AppUtils.trackPendingOperations(fragment, new FragmentCommand(this, 3));
    }
}
