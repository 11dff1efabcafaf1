/*
 * Applies ContainerBehavior to the internal AlertDialogLayout class, resolved by its fully
 * qualified name whenever this target is constructed.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class AlertDialogLayoutTarget extends ContainerBehavior {

    // Android Framework: AlertDialog

    public final Class alertDialogLayoutClass = WireframeUtils.classForName("com.android.internal.widget.AlertDialogLayout");

    @Override
    public final Class getViewClass() {
        return alertDialogLayoutClass;
    }
}
