package app.ui.snapshot;

import app.util2.AppUtils;

public final class FragmentContainerViewHandler extends SimpleTargetBase {

    /**
     * Resolved by name once per instance, when the handler is constructed.
     */
    public final Class fragmentContainerViewClass = AppUtils.classForName("androidx.fragment.app.FragmentContainerView");

    @Override
    public final Class getViewClass() {
        return fragmentContainerViewClass;
    }

}
