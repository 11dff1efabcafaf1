/*
 * Applies the simple target handling to the fragment container view, whose class is resolved by
 * name per instance.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class FragmentContainerViewHandler extends SimpleTargetBase {

    public final Class fragmentContainerViewClass = WireframeUtils.classForName("androidx.fragment.app.FragmentContainerView");

    @Override
    public final Class getViewClass() {
        return fragmentContainerViewClass;
    }

}
