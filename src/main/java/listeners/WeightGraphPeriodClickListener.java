/*
 * Click handler for the week, month and year buttons of the weight graph. Each click first asks
 * the fragment to drop its weight observers, then records the chosen range in days, starts one new
 * observation for that range, and repaints all three buttons so the tapped one stands out. The
 * colors come from four lazily computed values passed in by the caller, read directly for the
 * tapped button and through the fragment's static resolve helpers for the other two.
 */
package listeners;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

import binding.FragmentWeightGraphBinding;
import app.navigation.WeightYearGraphHandler;
import app.transition.CallbackObserver;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.WeightGraphFragment;

public final class WeightGraphPeriodClickListener implements View.OnClickListener {
    public final int action;
    public final kotlin.Lazy bkgColorSelect;
    public final kotlin.Lazy bkgColorUnSelect;
    public final WeightGraphFragment fragment;
    public final kotlin.Lazy txtColorSelected;
    public final kotlin.Lazy txtColorUnSelect;

    /**
     * Fields are filled by position: the first pair becomes the Select fields and the second pair
     * the UnSelect fields, whatever the caller means by them; the names fit case 0, while cases 1
     * and default use them the other way round.
     */
    public WeightGraphPeriodClickListener(WeightGraphFragment weightGraphFragment, kotlin.Lazy colorProvider, kotlin.Lazy colorProvider2, kotlin.Lazy colorProvider3, kotlin.Lazy colorProvider4, int i) {
        this.action = i;
        this.fragment = weightGraphFragment;
        this.bkgColorSelect = colorProvider;
        this.txtColorSelected = colorProvider2;
        this.bkgColorUnSelect = colorProvider3;
        this.txtColorUnSelect = colorProvider4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultZero;
        // Runs before any case, so whatever observers it clears are gone before the new
        // observation below is started.
        this.fragment.removeWeightObservers();
        switch (this.action) {
            case 0:
                defaultZero = WeightGraphFragment.DEFAULT_ZERO;
                oa.o0_2.n(this.fragment, "this$0");
                oa.o0_2.n(this.bkgColorSelect, "$bkgColorSelect$delegate");
                oa.o0_2.n(this.txtColorSelected, "$txtColorSelected$delegate");
                oa.o0_2.n(this.bkgColorUnSelect, "$bkgColorUnSelect$delegate");
                oa.o0_2.n(this.txtColorUnSelect, "$txtColorUnSelect$delegate");
                WeightGraphFragment weightGraphFragment = this.fragment;
                // Week view covers 7 days; unlike the other cases, observation is started by the
                // fragment's own observeWeights, and only after the range is set, so it can read
                // the new value.
                weightGraphFragment.selectedRangeDays = 7;
                weightGraphFragment.observeWeights();
                // Each of the six binding reads in every case follows the same null rule; a null
                // binding ends the click in an exception, possibly after observation has started
                // and some buttons are already repainted.
                FragmentWeightGraphBinding binding = this.fragment.binding;
                if (binding == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                ((Button) binding.weekButton).setBackgroundTintList(ColorStateList.valueOf(((Number) this.bkgColorSelect.getValue()).intValue()));
                FragmentWeightGraphBinding binding2 = this.fragment.binding;
                if (binding2 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                ((Button) binding2.weekButton).setTextColor(((Number) this.txtColorSelected.getValue()).intValue());
                FragmentWeightGraphBinding binding3 = this.fragment.binding;
                if (binding3 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                ((Button) binding3.monthButton).setBackgroundTintList(ColorStateList.valueOf(WeightGraphFragment.resolveBackgroundColor(this.bkgColorUnSelect)));
                FragmentWeightGraphBinding binding4 = this.fragment.binding;
                if (binding4 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                ((Button) binding4.monthButton).setTextColor(WeightGraphFragment.resolveTextColor(this.txtColorUnSelect));
                FragmentWeightGraphBinding binding5 = this.fragment.binding;
                if (binding5 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                ((Button) binding5.yearButton).setBackgroundTintList(ColorStateList.valueOf(WeightGraphFragment.resolveBackgroundColor(this.bkgColorUnSelect)));
                FragmentWeightGraphBinding binding6 = this.fragment.binding;
                if (binding6 != null) {
                    ((Button) binding6.yearButton).setTextColor(WeightGraphFragment.resolveTextColor(this.txtColorUnSelect));
                    return;
                } else {
                    oa.o0_2.a0("binding");
                    throw null;
                }
            case 1:
                defaultZero = WeightGraphFragment.DEFAULT_ZERO;
                oa.o0_2.n(this.fragment, "this$0");
                // The label strings here are swapped against case 0, matching the reversed use of
                // the fields: the highlighted button in this case is painted from the UnSelect
                // fields.
                oa.o0_2.n(this.bkgColorSelect, "$bkgColorUnSelect$delegate");
                oa.o0_2.n(this.txtColorSelected, "$txtColorUnSelect$delegate");
                oa.o0_2.n(this.bkgColorUnSelect, "$bkgColorSelect$delegate");
                oa.o0_2.n(this.txtColorUnSelect, "$txtColorSelected$delegate");
                WeightGraphFragment weightGraphFragment2 = this.fragment;
                // Month view covers 30 days.
                weightGraphFragment2.selectedRangeDays = 30;
                // Two fresh lists per click go to WeightGraphUpdater, so each observation starts
                // with empty lists of its own; the observer is bound to the view lifecycle owner,
                // not the fragment.
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                weightGraphFragment2.getViewModel().monthWeights.observe(weightGraphFragment2.getViewLifecycleOwner(), new CallbackObserver(6, (kotlin.jvm.functions.Function1) new WeightGraphUpdater(weightGraphFragment2, arrayList, arrayList2, 0)));
                FragmentWeightGraphBinding binding7 = this.fragment.binding;
                if (binding7 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                ((Button) binding7.weekButton).setBackgroundTintList(ColorStateList.valueOf(WeightGraphFragment.resolveBackgroundColor(this.bkgColorSelect)));
                FragmentWeightGraphBinding binding8 = this.fragment.binding;
                if (binding8 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                ((Button) binding8.weekButton).setTextColor(WeightGraphFragment.resolveTextColor(this.txtColorSelected));
                FragmentWeightGraphBinding binding9 = this.fragment.binding;
                if (binding9 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                ((Button) binding9.monthButton).setBackgroundTintList(ColorStateList.valueOf(((Number) this.bkgColorUnSelect.getValue()).intValue()));
                FragmentWeightGraphBinding binding10 = this.fragment.binding;
                if (binding10 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                ((Button) binding10.monthButton).setTextColor(((Number) this.txtColorUnSelect.getValue()).intValue());
                FragmentWeightGraphBinding binding11 = this.fragment.binding;
                if (binding11 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                ((Button) binding11.yearButton).setBackgroundTintList(ColorStateList.valueOf(WeightGraphFragment.resolveBackgroundColor(this.bkgColorSelect)));
                FragmentWeightGraphBinding binding12 = this.fragment.binding;
                if (binding12 != null) {
                    ((Button) binding12.yearButton).setTextColor(WeightGraphFragment.resolveTextColor(this.txtColorSelected));
                    return;
                } else {
                    oa.o0_2.a0("binding");
                    throw null;
                }
            default:
                defaultZero = WeightGraphFragment.DEFAULT_ZERO;
                oa.o0_2.n(this.fragment, "this$0");
                oa.o0_2.n(this.bkgColorSelect, "$bkgColorUnSelect$delegate");
                oa.o0_2.n(this.txtColorSelected, "$txtColorUnSelect$delegate");
                oa.o0_2.n(this.bkgColorUnSelect, "$bkgColorSelect$delegate");
                oa.o0_2.n(this.txtColorUnSelect, "$txtColorSelected$delegate");
                WeightGraphFragment weightGraphFragment3 = this.fragment;
                // Year view covers 365 days and is observed from yearWeights instead of
                // monthWeights.
                weightGraphFragment3.selectedRangeDays = 365;
                // Three new lists are made on each click. WeightYearGraphHandler receives them as
                // arrayList4, arrayList5, arrayList3, so reordering the arguments changes which
                // list the handler fills with what.
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = new ArrayList();
                ArrayList arrayList5 = new ArrayList();
                weightGraphFragment3.getViewModel().yearWeights.observe(weightGraphFragment3.getViewLifecycleOwner(), new CallbackObserver(6, new WeightYearGraphHandler(this.fragment, arrayList4, arrayList5, arrayList3)));
                FragmentWeightGraphBinding binding13 = this.fragment.binding;
                if (binding13 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                ((Button) binding13.weekButton).setBackgroundTintList(ColorStateList.valueOf(WeightGraphFragment.resolveBackgroundColor(this.bkgColorSelect)));
                FragmentWeightGraphBinding binding14 = this.fragment.binding;
                if (binding14 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                ((Button) binding14.weekButton).setTextColor(WeightGraphFragment.resolveTextColor(this.txtColorSelected));
                FragmentWeightGraphBinding binding15 = this.fragment.binding;
                if (binding15 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                ((Button) binding15.monthButton).setBackgroundTintList(ColorStateList.valueOf(WeightGraphFragment.resolveBackgroundColor(this.bkgColorSelect)));
                FragmentWeightGraphBinding binding16 = this.fragment.binding;
                if (binding16 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                ((Button) binding16.monthButton).setTextColor(WeightGraphFragment.resolveTextColor(this.txtColorSelected));
                FragmentWeightGraphBinding binding17 = this.fragment.binding;
                if (binding17 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                ((Button) binding17.yearButton).setBackgroundTintList(ColorStateList.valueOf(((Number) this.bkgColorUnSelect.getValue()).intValue()));
                FragmentWeightGraphBinding binding18 = this.fragment.binding;
                if (binding18 != null) {
                    ((Button) binding18.yearButton).setTextColor(((Number) this.txtColorUnSelect.getValue()).intValue());
                    return;
                } else {
                    oa.o0_2.a0("binding");
                    throw null;
                }
        }
    }
}
