/*
 * Binds the inherited base target handling to the action bar container view class, which is looked
 * up by name when each handler is built.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class ActionBarContainerHandler extends SimpleTargetBase {

    public final Class actionBarContainerClass = WireframeUtils.classForName("androidx.appcompat.widget.ActionBarContainer");

    @Override
    public final Class getViewClass() {
        return actionBarContainerClass;
    }
}
