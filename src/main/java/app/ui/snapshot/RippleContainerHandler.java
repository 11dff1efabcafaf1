/*
 * Gives the compose ripple container default view behaviour, looking its class up by name when
 * each handler is constructed.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

public final class RippleContainerHandler extends ViewBehavior {

    public final Class rippleContainerClass = WireframeUtils.classForName("androidx.compose.material.ripple.RippleContainer");

    @Override
    public final Class getViewClass() {
        return rippleContainerClass;
    }


}
