/*
 * Gives the percent frame layout the simple target handling, with its class looked up by name per
 * instance.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class PercentFrameLayoutHandler extends SimpleTargetBase {

    public final Class percentFrameLayoutClass = WireframeUtils.classForName("androidx.percentlayout.widget.PercentFrameLayout");

    @Override
    public final Class getViewClass() {
        return percentFrameLayoutClass;
    }

}
