/*
 * Holds the breathing screen's views, which the caller has already found, and returns the root
 * layout for ViewBinding's getRoot.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of breathing_fragment (BreathingExerciseFragment looks the views up itself). */
public final class BreathingLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final TextView startButton;
    public final TextView statusText;
    public final TextView timeText;
    public final View breathingCircle;

    /**
     * No lookups happen here. Each field is exactly what the caller passed, null included.
     */
    public BreathingLayoutBinding(ConstraintLayout root, ImageView backButton, TextView startButton, TextView statusText,
            TextView timeText, View breathingCircle) {
        this.root = root;
        this.backButton = backButton;
        this.startButton = startButton;
        this.statusText = statusText;
        this.timeText = timeText;
        this.breathingCircle = breathingCircle;
    }

    /**
     * The return type is ConstraintLayout rather than View, so callers get the root without a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
