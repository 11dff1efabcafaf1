package app.ui.snapshot;

import app.util2.AppUtils;

public final class PopupViewContainerTarget extends SimpleTargetBase {

    // Android Framework

    public final Class popupViewContainerClass = AppUtils.classForName("android.widget.PopupWindow$PopupViewContainer");

    /**
     * Returns the nested class, looked up by name at construction.
     */
    @Override
    public final Class getViewClass() {
        return popupViewContainerClass;
    }
}
