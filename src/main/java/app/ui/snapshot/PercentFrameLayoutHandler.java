package app.ui.snapshot;

import app.util2.AppUtils;

public final class PercentFrameLayoutHandler extends SimpleTargetBase {

    /**
     * Resolved by name once per instance, when the handler is constructed.
     */
    public final Class percentFrameLayoutClass = AppUtils.classForName("androidx.percentlayout.widget.PercentFrameLayout");

    @Override
    public final Class getViewClass() {
        return percentFrameLayoutClass;
    }

}
