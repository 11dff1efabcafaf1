/*
 * Applies the inherited menu view handling to the navigation menu view, whose class is looked up
 * by name per instance.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class NavigationMenuViewHandler extends MenuViewBase {

    public final Class navigationMenuViewClass = WireframeUtils.classForName("com.google.android.material.internal.NavigationMenuView");

    @Override
    public final Class getViewClass() {
        return navigationMenuViewClass;
    }

}
