/*
 * Reuses DrawerLayoutHandler for a FixedDrawerLayout class in the androidx drawerlayout package,
 * resolved by its name.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class FixedDrawerLayoutTarget extends DrawerLayoutHandler {

    // Library Dependency: DrawerLayout

    public final Class fixedDrawerLayoutClass = WireframeUtils.classForName("androidx.drawerlayout.widget.FixedDrawerLayout");

    @Override
    public final Class getViewClass() {
        return fixedDrawerLayoutClass;
    }
}
