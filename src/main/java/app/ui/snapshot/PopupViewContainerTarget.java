/*
 * Applies SimpleTargetBase to PopupWindow's nested PopupViewContainer, addressed by its binary
 * name with a dollar-sign separator.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class PopupViewContainerTarget extends SimpleTargetBase {

    // Android Framework

    public final Class popupViewContainerClass = WireframeUtils.classForName("android.widget.PopupWindow$PopupViewContainer");

    @Override
    public final Class getViewClass() {
        return popupViewContainerClass;
    }
}
