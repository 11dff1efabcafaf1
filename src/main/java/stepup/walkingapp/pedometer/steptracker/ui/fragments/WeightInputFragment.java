/*
 * Onboarding step that collects the user's body weight, stores it, and moves on to the age screen.
 * onCreateView inflates the binding and wires two NumberPickers (whole part and one decimal digit)
 * into the wholePart and decimalPart fields. Each picker change calls refreshTotal, which rebuilds
 * the value and shows it next to the current unit. saveWeight later turns the same two fields and
 * weightUnit into the stored weight. The remaining members are Hilt plumbing: they build a
 * component-aware context wrapper on attach and create the generated component lazily.
 */
package stepup.walkingapp.pedometer.steptracker.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ads2.AnalyticsHolder;

import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.binding.AbstractPickerBinding;

import app.util.helpers.CommonUtils;

import listeners.WeightInputClickListener;
import listeners.WeightInputFragmentEntryPoint;

import prefs.AppPrefs;

import stepup.walkingapp.pedometer.steptracker.R;

import app.tabs.UnitPickerTabListener;

public final class WeightInputFragment extends Fragment implements GeneratedComponentManager<Object> {
    public static final int zeroValue = 0;
    /**
     * Wrapper around the host context created by initializeComponentContext; it stays null until
     * the first attach and is what getContext returns afterwards.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes sure the entry-point lookup runs at most once, even though both onAttach overloads can
     * run for the same attach.
     */
    public boolean injected = false;
    public AbstractPickerBinding binding;
    /**
     * Only used as the initial figure shown by onCreateView; picker edits update wholePart and
     * decimalPart, not this field.
     */
    public double currentWeight;
    public int decimalPart;
    public String weightUnit;
    public int wholePart;
    public final String LOG_TAG;

    /**
     * Defaults match the pickers' starting state: whole part 80, decimal 0, unit "KG", so the
     * first total reads "80.0 KG".
     */
    public WeightInputFragment() {
        super();
        LOG_TAG = "WeightFragment";
        wholePart = 80;
        decimalPart = 0;
        weightUnit = "KG";
        currentWeight = 80.0;
    }

    /**
     * Legacy Activity overload; it does the same context setup and one-time injection as the
     * Context overload below.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A fragment that is re-attached to a different activity while keeping its old wrapper
        // would carry a stale component, so the precondition fails in that case.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((WeightInputFragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((WeightInputFragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before updateTotal and refreshTotal run, because both write into
        // binding.rightIconBinding.txtTotal.
        binding = AbstractPickerBinding.inflate(inflater, container, false);
        AnalyticsHolder.analytics.logEvent("weight_screen", null);

        TextView continueText = binding.titleBinding.txt;
        String continueString = getString(R.string.continue_);
        CommonUtils.setTextOrHide(continueText, continueString);

        TextView skipText = binding.rightIconBinding.txtSkip;
        String skipString = getString(R.string.skip);
        CommonUtils.setTextOrHide(skipText, skipString);

        TextView skipTitle = binding.rightIconBinding.txtTitle;
        String skipString2 = getString(R.string.what_s_your_current);
        CommonUtils.setTextOrHide(skipTitle, skipString2);
        TextView txtDescription = binding.rightIconBinding.txtDescription;
        CommonUtils.hide(txtDescription);
        // Shows the default weight straight away so the total is filled in before the user touches
        // a picker.
        updateTotal("KG", currentWeight);

        Context context = requireContext();
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's text colour attribute so picker digits match the current theme;
        // typedValue.data holds the colour when the attribute is a colour value.
        context.getTheme().resolveAttribute(R.attr.textcolork, typedValue, true);
        int textColor = typedValue.data;

        // Whole part of the weight
        NumberPicker weightPicker1 = binding.pickerNumberOne;
        // The range 40–300 limits the whole part; the initial value of 80 falls inside it, so
        // setValue keeps it unchanged.
        weightPicker1.setMaxValue(300);
        weightPicker1.setMinValue(40);
        weightPicker1.setValue(wholePart);
        CommonUtils.setPickerTextColor(weightPicker1, textColor);
        // Each scroll stores the new whole part and rebuilds the total, for example 72 with
        // decimal 5 shows "72.5 KG".
        weightPicker1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            wholePart = newVal;
            refreshTotal();
        });

        // Single decimal digit of the weight
        NumberPicker weightPicker2 = binding.pickerNumberTwo;
        // One digit from 0 to 9, so string-joining it after the dot always gives a single decimal
        // place.
        weightPicker2.setMaxValue(9);
        weightPicker2.setMinValue(0);
        CommonUtils.setPickerTextColor(weightPicker2, textColor);
        weightPicker2.setOnValueChangedListener((picker, oldVal, newVal) -> {
            decimalPart = newVal;
            refreshTotal();
        });

        TabLayout buttonLayout = binding.tabLayoutId;
        TabLayout.Tab kgTab = buttonLayout.newTab();
        kgTab.setText("            KG             ");
        buttonLayout.addTab(kgTab);
        TabLayout.Tab lbsTab = buttonLayout.newTab();
        lbsTab.setText("            LBS              ");
        buttonLayout.addTab(lbsTab);

        // Tab order matters: KG is added first and LBS second, and the unit listener receives this
        // fragment to react to the selection.
        buttonLayout.addOnTabSelectedListener(new UnitPickerTabListener(this, 2));

        // The next button, the skip text and the title root share one listener class, told apart
        // by the integer code 0, 1 or 2.
        binding.rightIconBinding.btnNext.setOnClickListener(new WeightInputClickListener(this, 0));

        WeightInputClickListener cb = new WeightInputClickListener(this, 1);

        binding.rightIconBinding.txtSkip.setOnClickListener(cb);

        binding.titleBinding.getRoot().setOnClickListener(new WeightInputClickListener(this, 2));

        return binding.getRoot();
    }

    /**
     * Cloning the inflater with the Hilt wrapper lets views inflated for this fragment see the
     * component-aware context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Runs only while componentContext is null, so repeated attach calls keep the first wrapper
     * and the first reading of the get-context flag.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void saveWeight() {
        // Joins the picker fields as text and parses it, for example whole 72 and decimal 5 give
        // 72.5, which is then passed to toKilograms with the selected unit.
        float weightKG = CommonUtils.toKilograms(weightUnit, Double.parseDouble(wholePart + "." + decimalPart));
        // The same value is written as both the initial and the current weight, and the unit is
        // stored next to them under CURRENTWEIGHTYPE.
        AppPrefs.putFloat("INITIALWEIGHT", weightKG);
        AppPrefs.putFloat("CURRENTWEIGHT", weightKG);
        AppPrefs.putString("CURRENTWEIGHTYPE", weightUnit);

        String msg = "Saved weight: " + weightKG + " " + weightUnit;
        Log.d(LOG_TAG, msg);

        // Navigation happens only after all three preferences are written, so the age screen runs
        // after the weight is stored.
        AppPrefs.findNavController(this).navigate(R.id.ageFragment, null, null);
    }

    /**
     * The unit is passed in rather than read from weightUnit, so onCreateView can show "KG" before
     * any tab is selected.
     */
    public final void updateTotal(String unit, double weight) {
        TextView totalText = binding.rightIconBinding.txtTotal;
        String totalString = weight + " " + unit;
        CommonUtils.setTextOrHide(totalText, totalString);
    }

    public final void refreshTotal() {
        // Uses the same string join as saveWeight, so the displayed total always matches the value
        // that would be saved.
        double weight = Double.parseDouble(wholePart + "." + decimalPart);
        updateTotal(weightUnit, weight);
    }

    @Override
    public final Context getContext() {
        ContextWrapper context;
        // Returns null when the fragment has no base context (for example after detach), unless
        // the fix flag read at attach time is set; otherwise it returns the wrapper, creating it
        // first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            context = null;
        } else {
            initializeComponentContext();
            context = componentContext;
        }
        return context;
    }

    /**
     * Wraps the default factory so view models requested from this fragment go through Hilt's
     * fragment factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
