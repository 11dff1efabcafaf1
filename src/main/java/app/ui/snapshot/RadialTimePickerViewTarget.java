/*
 * Gives the framework's RadialTimePickerView, found by name, a ViewBehavior with a fixed
 * classification.
 */
package app.ui.snapshot;

import android.view.View;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

public final class RadialTimePickerViewTarget extends ViewBehavior {

    // Android Framework Widget

    public final Class radialTimePickerViewClass = WireframeUtils.classForName("android.widget.RadialTimePickerView");

    @Override
    public final Class getViewClass() {
        return radialTimePickerViewClass;
    }

    @Override
    public final int classifyView(View view) {
        oa.o0_2.n(view, "view");
        // Always 2 for this view type, whatever the picker shows; the method is final.
        return 2;
    }
}
