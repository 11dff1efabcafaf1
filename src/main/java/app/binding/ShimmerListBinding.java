/*
 * Abstract binding for the fragment_language layout, holding a frame, twelve included item
 * bindings, a container, an image view and a shimmer view. LanguageListBinding fills these from
 * its slot array; this class only stores them and reserves twelve local observable field slots in
 * ViewDataBinding. The static inflate builds the layout through the default data binding
 * component.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import stepup.walkingapp.pedometer.steptracker.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ShimmerListBinding extends ViewDataBinding {

    // views
    public final FrameLayout frameContainer;
    /**
     * The items are bindings, not Views; LanguageListBinding assigns them from slots 4 to 15 in an
     * order unlike their ordinal names.
     */
    public final LanguageItemBinding firstItem;
    public final LanguageItemBinding secondItem;
    public final LanguageItemBinding thirdItem;
    public final LanguageItemBinding fourthItem;
    public final LanguageItemBinding fifthItem;
    public final LanguageItemBinding sixthItem;
    public final LanguageItemBinding seventhItem;
    public final LanguageItemBinding eighthItem;
    public final LanguageItemBinding ninthItem;
    public final LanguageItemBinding tenthItem;
    public final LanguageItemBinding eleventhItem;
    public final LanguageItemBinding twelfthItem;
    /**
     * In LanguageListBinding, contentLayout is the slot-1 container of the twelve items, and
     * shimmerLayout is slot 2.
     */
    public final ConstraintLayout contentLayout;
    public final ImageView placeholderImage;
    public final ShimmerFrameLayout shimmerLayout;

    public static final int INDEX = 0;


    public ShimmerListBinding(Object c, View rootView, FrameLayout frameContainer, LanguageItemBinding firstItem, LanguageItemBinding secondItem, LanguageItemBinding thirdItem, LanguageItemBinding fourthItem, LanguageItemBinding fifthItem, LanguageItemBinding sixthItem, LanguageItemBinding seventhItem, LanguageItemBinding eighthItem, LanguageItemBinding ninthItem, LanguageItemBinding tenthItem, LanguageItemBinding eleventhItem, LanguageItemBinding twelfthItem, ConstraintLayout contentLayout, ImageView placeholderImage, ShimmerFrameLayout shimmerLayout) {
        // Twelve local field slots; LanguageListBinding's all-invalid flag 0x1000 is bit 12, just
        // above them.
        super(c, rootView, 12);
        this.frameContainer = frameContainer;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
        this.eighthItem = eighthItem;
        this.ninthItem = ninthItem;
        this.tenthItem = tenthItem;
        this.eleventhItem = eleventhItem;
        this.twelfthItem = twelfthItem;
        this.contentLayout = contentLayout;
        this.placeholderImage = placeholderImage;
        this.shimmerLayout = shimmerLayout;
    }

    public static ShimmerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_language under root, attaching it only when attachToRoot is true, and
        // returns the binding the default component creates; inflateInternal's generic return lets
        // the result come back as this type.
        return inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
