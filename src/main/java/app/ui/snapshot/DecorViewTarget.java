/*
 * Matches the internal DecorView class, resolved by name, and applies the default ViewBehavior
 * with no overrides.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

public final class DecorViewTarget extends ViewBehavior {

    // Android Framework

    public final Class decorViewClass = WireframeUtils.classForName("com.android.internal.policy.DecorView");

    @Override
    public final Class getViewClass() {
        return decorViewClass;
    }
}
