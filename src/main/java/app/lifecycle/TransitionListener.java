package app.lifecycle;

import androidx.fragment.app.Fragment;

/** Hears a fragment's operation start and end. */
public interface TransitionListener {
    void invoke(Edge edge, Fragment fragment);
}
