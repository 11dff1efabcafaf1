/*
 * Default view behaviour matched to the platform RelativeLayout, with no overrides beyond the
 * class.
 */
package app.ui.snapshot;

import android.widget.RelativeLayout;

import app.wireframe.mapper.ViewBehavior;

public class RelativeLayoutHandler extends ViewBehavior {

    @Override
    public Class getViewClass() {
        return RelativeLayout.class;
    }

}
