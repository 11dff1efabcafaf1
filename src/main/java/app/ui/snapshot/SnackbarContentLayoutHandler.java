/*
 * Applies container behaviour to the snackbar content layout, resolving its class by name for each
 * handler instance.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class SnackbarContentLayoutHandler extends ContainerBehavior {

    public final Class snackbarContentLayoutClass = WireframeUtils.classForName("com.google.android.material.snackbar.SnackbarContentLayout");

    @Override
    public final Class getViewClass() {
        return snackbarContentLayoutClass;
    }

}
