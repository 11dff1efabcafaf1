/*
 * Treats every Button as text content tagged with the button role; getAccessibilityRole is final,
 * so compound button handlers below inherit that role unchanged.
 */
package app.ui.snapshot;

import android.view.View;
import android.widget.Button;

import app.replay.wireframe.WireframeType;
import kotlin.jvm.internal.Intrinsics;

public class ButtonHandler extends TextViewMapper {
    @Override
    public Class getViewClass() {
        return Button.class;
    }

    @Override
    public final WireframeType getAccessibilityRole(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return WireframeType.BUTTON;
    }

}
