package app.ui.snapshot;

import app.util2.AppUtils;

public final class ActionBarContainerHandler extends SimpleTargetBase {

    public final Class actionBarContainerClass = AppUtils.classForName("androidx.appcompat.widget.ActionBarContainer");

    @Override
    public final Class getViewClass() {
        return actionBarContainerClass;
    }
}
