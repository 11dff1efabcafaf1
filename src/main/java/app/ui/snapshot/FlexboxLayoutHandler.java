/*
 * Gives the flexbox layout default view behaviour, with its class looked up by name when each
 * handler is built.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

public final class FlexboxLayoutHandler extends ViewBehavior {

    public final Class flexboxLayoutClass = WireframeUtils.classForName("com.google.android.flexbox.FlexboxLayout");

    @Override
    public final Class getViewClass() {
        return flexboxLayoutClass;
    }


}
