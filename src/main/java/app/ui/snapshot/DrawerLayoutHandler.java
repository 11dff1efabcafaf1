/*
 * Default view behaviour for the drawer layout; addExtraViews adds only a null check on top of the
 * parent's work and is final, while getViewClass can still be overridden.
 */
package app.ui.snapshot;

import android.view.View;

import java.util.ArrayList;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;
import kotlin.jvm.internal.Intrinsics;

public class DrawerLayoutHandler extends ViewBehavior {

    public final Class drawerLayoutClass = WireframeUtils.classForName("androidx.drawerlayout.widget.DrawerLayout");

    @Override
    public Class getViewClass() {
        return drawerLayoutClass;
    }

    @Override
    public final void addExtraViews(View root, ArrayList extras) {
        Intrinsics.checkNotNullParameter(root, "view");
        // The parent does all the work, so any extra views come only from ViewBehavior.
        super.addExtraViews(root, extras);
    }

}
