/*
 * Gives CoordinatorLayout, located by its class name, a ViewBehavior with a fixed classification.
 */
package app.ui.snapshot;

import android.view.View;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

public final class CoordinatorLayoutTarget extends ViewBehavior {

    // Library Dependency: CoordinatorLayout

    public final Class coordinatorLayoutClass = WireframeUtils.classForName("androidx.coordinatorlayout.widget.CoordinatorLayout");

    @Override
    public final Class getViewClass() {
        return coordinatorLayoutClass;
    }

    @Override
    public final int classifyView(View view) {
        oa.o0_2.n(view, "view");
        // Every CoordinatorLayout gets 1, independent of its children or state; the override is
        // final.
        return 1;
    }
}
