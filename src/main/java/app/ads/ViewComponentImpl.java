package app.ads;

import dagger.hilt.internal.GeneratedComponent;

import listeners.ContentMarker;
import listeners.ExpandableMarker;
import listeners.WeightInputFragmentEntryPoint;

/**
 * Holds only the activity component it was created from.
 */
public final class ViewComponentImpl implements id.b_2, GeneratedComponent, vf.b_2, vf.e_2, vf.l0_2, vf.o0_2, vf.q0_2, vf.t0_2, ExpandableMarker, vf.e1_2, vf.k1_2, vf.q1_2, ContentMarker, WeightInputFragmentEntryPoint {
    public final ActivityComponentImpl component;

    public ViewComponentImpl(ActivityComponentImpl activityComponentImpl) {
        this.component = activityComponentImpl;
    }
}
