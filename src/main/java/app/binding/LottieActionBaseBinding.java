/*
 * Abstract binding base that keeps a button and a LottieAnimationView, handed over by a subclass,
 * as final fields, and tells ViewDataBinding it observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;

public abstract class LottieActionBaseBinding extends ViewDataBinding {
    public LottieActionBaseBinding(Object bindingComponent, View root,
                                   Button button, LottieAnimationView animationView) {
        super(bindingComponent, root, 0);
        this.actionButton = button;
        this.animationView = animationView;
    }

    public final LottieAnimationView animationView;
    public final Button actionButton;
}
