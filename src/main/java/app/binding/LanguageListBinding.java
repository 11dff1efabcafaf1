/*
 * Concrete binding for a list layout with twelve included item rows inside the slot-1 container, a
 * shimmer view, an optional ad layout and four views found by id. The private constructor turns
 * the twenty-slot array from mapBindings into ShimmerListBinding fields, registers each item
 * binding as contained, binds the ad layout when present, clears marker tags and tags the root
 * with this binding. The twelve items are its only bound content: the three lifecycle methods
 * forward to all of them, so the screen is pending whenever any item is.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import ads.NativeAdLayout;
import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class LanguageListBinding extends ShimmerListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags;

    static {
        // 20 slots: 0 root, 1 the items' container, 2 the shimmer view, 3 the ad placeholder, 4 to
        // 15 the items, 16 to 19 the id-mapped views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        // Twelve identical include names; by array position the first goes with slot 4 and the
        // last with slot 15.
        final String[] firstItemIncludes = {"custom_text_view_left_icon", "custom_text_view_left_icon", "custom_text_view_left_icon",
                "custom_text_view_left_icon", "custom_text_view_left_icon", "custom_text_view_left_icon",
                "custom_text_view_left_icon", "custom_text_view_left_icon", "custom_text_view_left_icon",
                "custom_text_view_left_icon", "custom_text_view_left_icon", "custom_text_view_left_icon"};
        // All twelve includes are children of slot 1.
        includedLayouts.setIncludes(1, firstItemIncludes,
            new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
            new int[]{R.layout.custom_text_view_left_icon, R.layout.custom_text_view_left_icon,
                R.layout.custom_text_view_left_icon, R.layout.custom_text_view_left_icon,
                R.layout.custom_text_view_left_icon, R.layout.custom_text_view_left_icon,
                R.layout.custom_text_view_left_icon, R.layout.custom_text_view_left_icon,
                R.layout.custom_text_view_left_icon, R.layout.custom_text_view_left_icon,
                R.layout.custom_text_view_left_icon, R.layout.custom_text_view_left_icon});
        viewIndexMap = new SparseIntArray();
        // Views carrying no marker tag are found by these ids and follow the includes at slots 16
        // to 19.
        viewIndexMap.put(R.id.txt_language_id, 16);
        viewIndexMap.put(R.id.select_btn, 17);
        viewIndexMap.put(R.id.scroll, 18);
        viewIndexMap.put(R.id.ad_frame, 19);
    }

    public LanguageListBinding(final View view) {
        this(view, mapBindings(null, view, 20, includedLayouts, viewIndexMap));
    }

    private LanguageListBinding(final View view, final Object[] dataViews) {
        // Item fields take slots out of ordinal order: firstItem gets slot 12, secondItem slot 4,
        // thirdItem slot 14, eleventhItem slot 5, tenthItem slot 15. placeholderImage gets slot
        // 17, the id R.id.select_btn, and frameContainer slot 19, R.id.ad_frame.
        super(null, view, (FrameLayout) dataViews[19],
                (LanguageItemBinding) dataViews[12], (LanguageItemBinding) dataViews[4],
                (LanguageItemBinding) dataViews[14], (LanguageItemBinding) dataViews[7],
                (LanguageItemBinding) dataViews[13], (LanguageItemBinding) dataViews[8],
                (LanguageItemBinding) dataViews[9], (LanguageItemBinding) dataViews[10],
                (LanguageItemBinding) dataViews[11], (LanguageItemBinding) dataViews[15],
                (LanguageItemBinding) dataViews[5], (LanguageItemBinding) dataViews[6],
                (ConstraintLayout) dataViews[1], (ImageView) dataViews[17], (ShimmerFrameLayout) dataViews[2]);
        dirtyFlags = -1L;
        final ScrollView scroll = (ScrollView) dataViews[18];
        final ImageView selectButton = (ImageView) dataViews[17];
        final ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) dataViews[2];
        final TextView titleText = (TextView) dataViews[16];
        // Each item binding is registered as contained before the first rebind; a slot that
        // mapBindings left empty is skipped by the null check.
        LanguageItemBinding firstLanguageView = this.firstItem;
        if (firstLanguageView != null) {
            setContainedBinding(firstLanguageView);
        }
        LanguageItemBinding secondLanguageView = this.secondItem;
        if (secondLanguageView != null) {
            setContainedBinding(secondLanguageView);
        }
        LanguageItemBinding thirdLanguageView = this.thirdItem;
        if (thirdLanguageView != null) {
            setContainedBinding(thirdLanguageView);
        }
        LanguageItemBinding fourthLanguageView = this.fourthItem;
        if (fourthLanguageView != null) {
            setContainedBinding(fourthLanguageView);
        }
        LanguageItemBinding fifthLanguageView = this.fifthItem;
        if (fifthLanguageView != null) {
            setContainedBinding(fifthLanguageView);
        }
        LanguageItemBinding sixthLanguageView = this.sixthItem;
        if (sixthLanguageView != null) {
            setContainedBinding(sixthLanguageView);
        }
        LanguageItemBinding seventhLanguageView = this.seventhItem;
        if (seventhLanguageView != null) {
            setContainedBinding(seventhLanguageView);
        }
        LanguageItemBinding eighthLanguageView = this.eighthItem;
        if (eighthLanguageView != null) {
            setContainedBinding(eighthLanguageView);
        }
        LanguageItemBinding ninthLanguageView = this.ninthItem;
        if (ninthLanguageView != null) {
            setContainedBinding(ninthLanguageView);
        }
        LanguageItemBinding tenthLanguageView = this.tenthItem;
        if (tenthLanguageView != null) {
            setContainedBinding(tenthLanguageView);
        }
        LanguageItemBinding eleventhLanguageView = this.eleventhItem;
        if (eleventhLanguageView != null) {
            setContainedBinding(eleventhLanguageView);
        }
        LanguageItemBinding twelfthLanguageView = this.twelfthItem;
        if (twelfthLanguageView != null) {
            setContainedBinding(twelfthLanguageView);
        }
        final ConstraintLayout languagesFrame = (ConstraintLayout) dataViews[1];
        // Slot 1 is the same container stored as contentLayout; its marker tag is cleared now that
        // mapping is done.
        languagesFrame.setTag(null);

        final ConstraintLayout rootLayout = (ConstraintLayout) dataViews[0];
        rootLayout.setTag(null);
        // The included ad layout is bound only when present in the inflated view.
        Object adPlaceholder = dataViews[3];
        if (adPlaceholder != null) {
            NativeAdLayout.bind((View) adPlaceholder);
        }
        // The shimmer view at slot 2 has no viewIndexMap entry, so it was found by its marker tag,
        // cleared here.
        shimmerLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);


        // Runs after the super call has set every item field, since invalidateAll dereferences all
        // twelve.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the items run, so an invalidation during their passes
            // sets the flags again.
            dirtyFlags = 0;
        }
        // The twelve items are visited in slot order, 4 through 15, and hasPendingBindings and
        // invalidateAll use the same order. A new item must be added to all three lists.
        executeBindingsOn(secondItem);
        executeBindingsOn(eleventhItem);
        executeBindingsOn(twelfthItem);
        executeBindingsOn(fourthItem);
        executeBindingsOn(sixthItem);
        executeBindingsOn(seventhItem);
        executeBindingsOn(eighthItem);
        executeBindingsOn(ninthItem);
        executeBindingsOn(firstItem);
        executeBindingsOn(fifthItem);
        executeBindingsOn(thirdItem);
        executeBindingsOn(tenthItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Twelve checks in the same slot order, stopping at the first item with pending work.
        return secondItem.hasPendingBindings() ||
                eleventhItem.hasPendingBindings() ||
                twelfthItem.hasPendingBindings() ||
                fourthItem.hasPendingBindings() ||
                sixthItem.hasPendingBindings() ||
                seventhItem.hasPendingBindings() ||
                eighthItem.hasPendingBindings() ||
                ninthItem.hasPendingBindings() ||
                firstItem.hasPendingBindings() ||
                fifthItem.hasPendingBindings() ||
                thirdItem.hasPendingBindings() ||
                tenthItem.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 is bit 12, one above the twelve local field slots ShimmerListBinding
            // reserves: 1 << 12 = 4096.
            dirtyFlags = 0x1000L;
        }
        secondItem.invalidateAll();
        eleventhItem.invalidateAll();
        twelfthItem.invalidateAll();
        fourthItem.invalidateAll();
        sixthItem.invalidateAll();
        seventhItem.invalidateAll();
        eighthItem.invalidateAll();
        ninthItem.invalidateAll();
        firstItem.invalidateAll();
        fifthItem.invalidateAll();
        thirdItem.invalidateAll();
        tenthItem.invalidateAll();
        // Schedules a pass that runs executeBindings here and, through it, on all twelve items.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observable change marks this binding dirty.
        return false;
    }
}
