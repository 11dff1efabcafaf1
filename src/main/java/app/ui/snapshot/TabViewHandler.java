/*
 * Container behaviour for the tab layout's nested tab view, whose binary class name uses $ for
 * nesting.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class TabViewHandler extends ContainerBehavior {

    public final Class tabViewClass = WireframeUtils.classForName("com.google.android.material.tabs.TabLayout$TabView");

    @Override
    public final Class getViewClass() {
        return tabViewClass;
    }

}
