/*
 * Applies the inherited compat text-view handling to the material text view, whose class is looked
 * up by name per instance.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class MaterialTextViewHandler extends AppCompatTextViewTarget {
    public final Class materialTextViewClass = WireframeUtils.classForName("com.google.android.material.textview.MaterialTextView");

    @Override
    public final Class getViewClass() {
        return materialTextViewClass;
    }


}
