package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.BindingInflater;

/**
 * Holds a tracker card header: two images, a title and a description. It has no nested binding,
 * hence the 0.
 */
public abstract class CardHeaderBinding extends BindingInflater{
    public final ImageView leftTrackerImage;
    public final ImageView rightTrackerImage;
    public final TextView trackerDescriptionText;
    public final TextView trackerTitleText;

    public CardHeaderBinding(final Object obj, final View view, final ImageView leftTrackerImage, final ImageView rightTrackerImage, final TextView trackerDescriptionText, final TextView trackerTitleText) {
        super(obj, view, 0);
        this.leftTrackerImage = leftTrackerImage;
        this.rightTrackerImage = rightTrackerImage;
        this.trackerDescriptionText = trackerDescriptionText;
        this.trackerTitleText = trackerTitleText;
    }
}
