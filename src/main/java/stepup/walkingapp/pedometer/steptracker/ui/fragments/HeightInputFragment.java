/*
 * Asks for the user's height with two number pickers and CM/FT tabs, then stores it in
 * centimetres. The picker, tab and click listeners each get this fragment and a code. The fragment
 * keeps the entered height in heightValue, inches, heightUnit and heightText. updateHeightDisplay
 * writes text in the formats saveHeight later parses, and saveHeight converts feet and inches to
 * centimetres, writes the HEIGHT preference and navigates to the weight screen. Hilt setup follows
 * the same attach, wrapper and lazy component steps as the gender screen.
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ads2.AnalyticsHolder;

import app.binding.AbstractPickerBinding;
import app.binding.SkipItemBinding;

import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.util.helpers.CommonUtils;

import java.util.List;

import kotlin.text.StringsKt;

import listeners.HeightInputClickListener;
import listeners.HeightInputInjector;
import listeners.HeightPickerListener;

import prefs.AppPrefs;

import stepup.walkingapp.pedometer.steptracker.R;

import app.tabs.UnitPickerTabListener;

public final class HeightInputFragment extends Fragment implements GeneratedComponentManager<Object> {
    public static final int STABLE = 0;
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public AbstractPickerBinding binding;
    /**
     * Second picker's value, 0 to 9. In CM mode it becomes the digit after the decimal point;
     * otherwise it is the inches.
     */
    public int inches;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * These three must agree. saveHeight parses heightText with the format selected by heightUnit,
     * so "150 cm" yields 150.
     */
    public String heightText = "150 cm";
    /**
     * First picker's value; the picker built in onCreateView spans 100 to 210.
     */
    public int heightValue = 150;
    /**
     * "CM" selects metric handling in saveHeight and updateHeightDisplay. Any other value is
     * treated as feet and inches.
     */
    public String heightUnit = "CM";
    public final String logTag = "HeightFragment";

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((HeightInputInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the gender screen, the context reaches the base class without the locale wrapper.
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((HeightInputInjector) generatedComponent()).getClass();
        }
    }

    // Inflates the layout, sets up the height pickers and unit tabs and wires up the buttons.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        this.binding = AbstractPickerBinding.inflate(inflater, group, false);
        AnalyticsHolder.analytics.logEvent("height_screen", null);
        // Shows the initial heightText in the header's total field. setHeightText writes only the
        // view, not the field.
        setHeightText(heightText);
        CommonUtils.setTextOrHide(binding.titleBinding.txt, getString(R.string.continue_));
        SkipItemBinding header = binding.rightIconBinding;
        CommonUtils.setTextOrHide(header.txtSkip, getString(R.string.skip));
        CommonUtils.setTextOrHide(header.txtTitle, getString(R.string.how_tall_are_you));
        CommonUtils.setTextOrHide(header.txtDescription, getString(R.string.distance_speed_calculation_needs_it));
        Context context = requireContext();
        TypedValue value = new TypedValue();
        // Resolves the theme's text colour attribute so the picker numbers match the current
        // theme.
        context.getTheme().resolveAttribute(R.attr.textcolork, value, true);
        int textColor = value.data;
        NumberPicker heightPicker = binding.pickerNumberOne;
        // Range 100 to 210; the default heightValue of 150 lies inside it.
        heightPicker.setMaxValue(210);
        heightPicker.setMinValue(100);
        heightPicker.setValue(heightValue);
        CommonUtils.setPickerTextColor(heightPicker, textColor);
        heightPicker.setOnValueChangedListener(new HeightPickerListener(this, 0));
        NumberPicker inchPicker = binding.pickerNumberTwo;
        inchPicker.setMaxValue(9);
        inchPicker.setMinValue(0);
        inchPicker.setValue(inches);
        CommonUtils.setPickerTextColor(inchPicker, textColor);
        inchPicker.setOnValueChangedListener(new HeightPickerListener(this, 1));
        TabLayout unitTabs = binding.tabLayoutId;
        // Tab 0 is CM and tab 1 is FT, and the padded labels widen each tab. UnitPickerTabListener
        // with code 1 handles selection.
        TabLayout.Tab cmTab = unitTabs.newTab();
        cmTab.setText("            CM             ");
        unitTabs.addTab(cmTab);
        TabLayout.Tab ftTab = unitTabs.newTab();
        ftTab.setText("            FT              ");
        unitTabs.addTab(ftTab);
        unitTabs.addOnTabSelectedListener(new UnitPickerTabListener(this, 1));
        SkipItemBinding buttons = binding.rightIconBinding;
        // Codes 0 and 1 are the header's next and skip; 2 is the continue button.
        buttons.btnNext.setOnClickListener(new HeightInputClickListener(this, 0));
        buttons.txtSkip.setOnClickListener(new HeightInputClickListener(this, 1));
        binding.titleBinding.getRoot().setOnClickListener(new HeightInputClickListener(this, 2));
        return binding.getRoot();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Same lazy creation as on the gender screen; the volatile field makes the unlocked first
        // read valid.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Converts the entered height to centimetres, stores it and moves on to the weight screen.
    public final void saveHeight() {
        // Metric example: "150 cm" splits on the space into 150 and cm, and the first part is
        // parsed.
        boolean metric = "CM".equals(heightUnit);
        String heightText = this.heightText;
        List list;
        if (metric) {
            list = StringsKt.split(heightText, new String[]{" "}, false, 0);
        } else {
            // Feet example: "5 ft 7 in" splits on ft into "5 " and " 7 in", giving 5 feet.
            // substring(1, 3) takes "7 ", trimmed to 7, and "5 ft 10 in" gives 10 the same way. (5
            // × 12 + 7) × 2.54 is about 170.18; it is turned into text with " cm" so the shared
            // parse below handles both units.
            int feet = Integer.parseInt(
                    StringsKt.trim((String) StringsKt.split(heightText, new String[]{"ft"}, false, 0).get(0)).toString());
            // Text in another form fails here: parseInt throws NumberFormatException, or the index
            // or substring is out of bounds.
            String inchesText = ((String) StringsKt.split(this.heightText, new String[]{"ft"}, false, 0).get(1))
                    .substring(1, 3);
            list = StringsKt.split(
                    (feet * 12 + Integer.parseInt(StringsKt.trim(inchesText).toString())) * 2.54 + " cm",
                    new String[]{" "}, false, 0);
        }
        // Stored as a float in centimetres, whichever unit was shown.
        float parseFloat = Float.parseFloat(StringsKt.trim((String) list.get(0)).toString());
        // apply() writes asynchronously, so navigation does not wait for the disk write.
        AppPrefs.editor.putFloat("HEIGHT", parseFloat).apply();
        Log.d(logTag, "Saved height: " + parseFloat + " CM");
        // Navigation happens only after the value is stored; a parse failure above stops before
        // both.
        AppPrefs.findNavController(this).navigate(R.id.weightFragment, null, null);
    }

    public final void setHeightText(String text) {
        CommonUtils.setTextOrHide(binding.rightIconBinding.txtTotal, text);
    }

    public final void updateHeightDisplay() {
        // Example: heightValue 172 and inches 3 give 172.3 and the text "172.3 cm", while inches 0
        // gives "172.0 cm". In FT mode, heightValue 5 and inches 7 give "5 ft 7 in".
        double parseDouble = Double.parseDouble(heightValue + "." + inches);
        setHeightText("CM".equals(heightUnit) ? parseDouble + " cm" : heightValue + " ft " + inches + " in");
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix not disabled, returns null; otherwise returns the Hilt
        // wrapper, building it if needed.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
