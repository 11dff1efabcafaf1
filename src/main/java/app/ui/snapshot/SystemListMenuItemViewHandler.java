/*
 * Container behaviour for the platform's internal list menu item view, which is separate from the
 * compat one handled by ListMenuItemViewHandler.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class SystemListMenuItemViewHandler extends ContainerBehavior {

    public final Class systemListMenuItemViewClass = WireframeUtils.classForName("com.android.internal.view.menu.ListMenuItemView");

    @Override
    public final Class getViewClass() {
        return systemListMenuItemViewClass;
    }

}
