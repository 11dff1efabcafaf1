// Stand-in for R8's merged holder of fragment's transition support under the name androidx.fragment.app.i_2:
// f is the FragmentTransitionImpl, and its e(sceneRoot, transition) is beginDelayedTransition.
package androidx.fragment.app;

import android.view.ViewGroup;

public final class i_2 {
    public final Transitions f;

    public i_2(FragmentTransitionImpl impl) {
        this.f = new Transitions(impl);
    }

    public static final class Transitions {
        private final FragmentTransitionImpl impl;

        Transitions(FragmentTransitionImpl impl) {
            this.impl = impl;
        }

        public void e(ViewGroup sceneRoot, Object transition) {
            impl.beginDelayedTransition(sceneRoot, transition);
        }
    }
}
