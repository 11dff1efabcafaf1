/*
 * Gives bottom navigation item views the plain inherited target handling; the only override
 * reports the class that was resolved by name at construction.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class BottomNavigationItemViewHandler extends SimpleTargetBase {

    public final Class bottomNavigationItemViewClass = WireframeUtils.classForName("com.google.android.material.bottomnavigation.BottomNavigationItemView");

    @Override
    public final Class getViewClass() {
        return bottomNavigationItemViewClass;
    }
}
