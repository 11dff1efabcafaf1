/*
 * Binds ConstraintLayout, found by name, to a ViewBehavior that classifies every instance the same
 * way.
 */
package app.ui.snapshot;

import android.view.View;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

public final class ConstraintLayoutTarget extends ViewBehavior {

    // Library Dependency: ConstraintLayout

    public final Class constraintLayoutClass = WireframeUtils.classForName("androidx.constraintlayout.widget.ConstraintLayout");

    @Override
    public final Class getViewClass() {
        return constraintLayoutClass;
    }

    @Override
    public final int classifyView(View view) {
        oa.o0_2.n(view, "view");
        // Constant 1 regardless of the layout's children or contents; final, so no subclass can
        // change it.
        return 1;
    }
}
