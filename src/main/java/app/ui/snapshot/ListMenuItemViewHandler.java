/*
 * Applies container behaviour to compat list menu item views, with their class resolved by name
 * for each instance.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class ListMenuItemViewHandler extends ContainerBehavior {
    public final Class listMenuItemViewClass = WireframeUtils.classForName("androidx.appcompat.view.menu.ListMenuItemView");

    @Override
    public final Class getViewClass() {
        return listMenuItemViewClass;
    }

}
