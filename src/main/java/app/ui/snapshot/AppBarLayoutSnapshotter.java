/*
 * Handles Material AppBarLayout views as containers, with the class resolved by name. The
 * addExtraViews override only forwards to ContainerBehavior, so these views get exactly the
 * inherited extras and nothing more.
 */
package app.ui.snapshot;

import android.view.View;

import java.util.ArrayList;

import app.util2.WireframeUtils;

public final class AppBarLayoutSnapshotter extends ContainerBehavior {

    // Library Dependency: Material Components

    public final Class appBarLayoutClass = WireframeUtils.classForName("com.google.android.material.appbar.AppBarLayout");

    @Override
    public final void addExtraViews(View view, ArrayList arrayList) {
        oa.o0_2.n(view, "view");
        super.addExtraViews(view, arrayList);
    }

    @Override
    public final Class getViewClass() {
        return appBarLayoutClass;
    }
}
