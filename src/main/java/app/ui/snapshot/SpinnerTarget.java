/*
 * Default ViewBehavior for Spinner, referenced directly; the class is left non-final for
 * subclasses.
 */
package app.ui.snapshot;

import android.widget.Spinner;

import app.wireframe.mapper.ViewBehavior;

public class SpinnerTarget extends ViewBehavior {

    // Android ViewGroup

    @Override
    public Class getViewClass() {
        return Spinner.class;
    }
}
