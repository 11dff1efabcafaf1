package app.replay.wireframe;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Decides whether a view is sensitive.
 */
public interface ViewSensitivityPredicate {

    /**
     * Returns whether the view should be considered sensitive.
     *
     * @param view the view to check
     *
     * @return true if the view should be considered sensitive
     */
    boolean isViewSensitive(@NotNull View view);

}
