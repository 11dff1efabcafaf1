package app.ui.snapshot;

import app.util2.AppUtils;
import app.wireframe.mapper.ViewBehavior;

public class LinearLayoutCompatHandler extends ViewBehavior {

    /**
     * Subclasses run this lookup too, even when they return their own class.
     */
    public final Class linearLayoutCompatClass = AppUtils.classForName("androidx.appcompat.widget.LinearLayoutCompat");

    @Override
    public Class getViewClass() {
        return linearLayoutCompatClass;
    }

}
