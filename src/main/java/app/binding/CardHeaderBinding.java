/*
 * Abstract binding that holds two images and two text views of a header layout.
 * CardHeaderBindingImpl assigns them once, and CardWrapperBinding reaches them through
 * headerBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBinding extends ViewDataBinding{
    public final ImageView leftTrackerImg;
    public final ImageView rightTrackerImg;
    public final TextView txtTrackerDescription;
    public final TextView txtTrackerTitle;

    /**
     * The text parameters come description before title, and the 0 passed up means no observable
     * fields.
     */
    public CardHeaderBinding(final Object obj, final View view, final ImageView leftTrackerImg, final ImageView rightTrackerImg, final TextView txtTrackerDescription, final TextView txtTrackerTitle) {
        super(obj, view, 0);
        this.leftTrackerImg = leftTrackerImg;
        this.rightTrackerImg = rightTrackerImg;
        this.txtTrackerDescription = txtTrackerDescription;
        this.txtTrackerTitle = txtTrackerTitle;
    }
}
