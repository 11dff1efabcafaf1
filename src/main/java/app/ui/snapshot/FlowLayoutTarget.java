/*
 * Applies the default ViewBehavior to Material's internal FlowLayout, resolved by name; the class
 * stays open so subclasses can retarget it.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

public class FlowLayoutTarget extends ViewBehavior {

    // Library Dependency: Material Components

    public final Class flowLayoutClass = WireframeUtils.classForName("com.google.android.material.internal.FlowLayout");

    @Override
    public Class getViewClass() {
        return flowLayoutClass;
    }
}
