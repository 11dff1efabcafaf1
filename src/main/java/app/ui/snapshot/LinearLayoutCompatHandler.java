/*
 * Default view behaviour for the compat linear layout; being non-final, it is the base of the
 * navigation item and search view handlers.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

public class LinearLayoutCompatHandler extends ViewBehavior {

    public final Class linearLayoutCompatClass = WireframeUtils.classForName("androidx.appcompat.widget.LinearLayoutCompat");

    @Override
    public Class getViewClass() {
        return linearLayoutCompatClass;
    }

}
