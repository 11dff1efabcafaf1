/*
 * Targets Material's internal CheckableImageButton with the generic ViewTargetBase handling; the
 * class is resolved from a string, so no compile-time reference to the library exists.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

/**
 * Target for com.google.android.material.internal.CheckableImageButton
 */
public final class CheckableImageButtonTarget extends ViewTargetBase {

    // Library Dependency: Material Design

    public final Class checkableImageButtonClass = WireframeUtils.classForName("com.google.android.material.internal.CheckableImageButton");

    @Override
    public final Class getViewClass() {
        return checkableImageButtonClass;
    }
}
