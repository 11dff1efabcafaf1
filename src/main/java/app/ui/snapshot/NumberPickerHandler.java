/*
 * Container behaviour for platform NumberPicker views, with each one classified by the constant 2,
 * whatever its current value.
 */
package app.ui.snapshot;

import android.view.View;
import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

public final class NumberPickerHandler extends ContainerBehavior {


    @Override
    public final Class getViewClass() {
        return NumberPicker.class;
    }

    @Override
    public final int classifyView(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        return 2;
    }

}
