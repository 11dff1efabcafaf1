package app.ui;

import android.view.View;

import java.util.ArrayList;

/**
 * Fragment transition helper.
 */
public final class TransitionUtils {
    private TransitionUtils() {
    }

    /**
     * Gives every view in the list the same visibility.
     */
    public static void setVisibility(int visibility, ArrayList<View> views) {
        for (int i = views.size() - 1; i >= 0; i--) {
            views.get(i).setVisibility(visibility);
        }
    }
}
