/*
 * Extends compat linear layout handling to navigation menu item views; the constructor resolves
 * the item view class by name, and getViewClass returns it.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class NavigationMenuItemViewHandler extends LinearLayoutCompatHandler {

    public final Class navigationMenuItemViewClass;

    public NavigationMenuItemViewHandler() {
        WireframeUtils.classForName("com.google.android.material.internal.ForegroundLinearLayout");
        // Assigned in the constructor, which runs after the superclass field initializers.
        navigationMenuItemViewClass = WireframeUtils.classForName("com.google.android.material.internal.NavigationMenuItemView");
    }

    @Override
    public final Class getViewClass() {
        return navigationMenuItemViewClass;
    }

}
