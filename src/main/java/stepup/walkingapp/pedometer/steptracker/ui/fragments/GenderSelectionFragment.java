/*
 * Shows the gender choice step. It has three icon-and-label items, a header with title,
 * description, next and skip, and a continue button; each tap goes to a GenderClickListener given
 * this fragment and a code from 0 to 5. Hilt injection is handled here: both onAttach overloads
 * create the context wrapper and trigger the component once, guarded by the injected flag.
 * getContext and the layout inflater then hand out that wrapper instead of the plain host context.
 * The 'other' icon depends on light or night mode, and updateGenderIcons later swaps all three
 * icons through the same binding.
 */
package stepup.walkingapp.pedometer.steptracker.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ads2.AnalyticsHolder;

import app.binding.AbstractIconTextBinding;
import app.binding.ScreenBaseBinding;
import app.binding.SkipItemBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.util.helpers.CommonUtils;

import listeners.GenderClickListener;
import listeners.GenderSelectionInjector;

import stepup.walkingapp.pedometer.steptracker.R;

import locale.LocaleWrapperKt;

public final class GenderSelectionFragment extends Fragment implements GeneratedComponentManager<Object> {
    public static final int STABLE = 0;
    /**
     * Hilt context wrapper around the host context, created once by ensureComponentManager and
     * returned by getContext.
     */
    public ContextWrapper componentManager;
    /**
     * Taken from Hilt's flag. When true, getContext returns the wrapper even if the host context
     * is null.
     */
    public boolean disableGetContext;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public ScreenBaseBinding binding;
    public final Object componentLock = new Object();
    /**
     * Makes the injection step run only once, although both onAttach overloads may be called.
     */
    public boolean injected = false;
    /**
     * "Light", "Night" or empty. It is set in onCreateView from the configuration's night bits and
     * otherwise keeps its last value.
     */
    public String currentTheme = "";

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // A second attach must be to the same activity; a fragment reattached to a different one
        // fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((GenderSelectionInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The host context goes through the locale wrapper before the base class sees it; the
        // Activity overload does not do this.
        super.onAttach(LocaleWrapperKt.wrap(context));
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((GenderSelectionInjector) generatedComponent()).getClass();
        }
    }

    // Inflates the layout, fills in the texts and icons for the current theme and wires up the buttons.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        this.binding = ScreenBaseBinding.inflate(inflater, group, false);
        AnalyticsHolder.analytics.logEvent("gender_screen", null);
        // Binding names do not follow the labels: secondItem is set up as male, firstItem as
        // female and thirdItem as other. The listener codes below follow the same items.
        CommonUtils.setTextOrHide(binding.continueButton.txt, getString(R.string.continue_));
        SkipItemBinding header = binding.header;
        CommonUtils.setTextOrHide(header.txtSkip, getString(R.string.skip));
        CommonUtils.setTextOrHide(header.txtTitle, getString(R.string.select_gender));
        CommonUtils.setTextOrHide(header.txtDescription,
                getString(R.string.calories_stride_length_calculation_needs_it));
        AbstractIconTextBinding maleItem = binding.secondItem;
        CommonUtils.setBackgroundResource(maleItem.img, R.drawable.unselected_male_icon);
        CommonUtils.setTextOrHide(maleItem.txtGender, getString(R.string.male));
        AbstractIconTextBinding femaleItem = binding.firstItem;
        CommonUtils.setBackgroundResource(femaleItem.img, R.drawable.ic_female_unselected);
        CommonUtils.setTextOrHide(femaleItem.txtGender, getString(R.string.female));
        Context context = getContext();
        Resources resources;
        Configuration configuration;
        // getContext here returns the Hilt wrapper, whose resources supply the current
        // configuration.
        if (context != null && (resources = context.getResources()) != null) {
            configuration = resources.getConfiguration();
        } else {
            configuration = null;
        }
        // Example: uiMode 0x21 masked with 0x30 gives 0x20, night-yes, so the theme becomes Night.
        // An undefined night mode matches neither branch and leaves currentTheme unchanged, which
        // is empty on the first view.
        int nightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
            currentTheme = "Light";
        } else if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
            currentTheme = "Night";
        }
        AbstractIconTextBinding otherItem = binding.thirdItem;
        // Only the Light theme uses the white other-gender icon; Night and empty both get
        // ic_other_unselect.
        int otherIcon = "Light".equals(currentTheme)
                ? R.drawable.other_gender_white
                : R.drawable.ic_other_unselect;
        CommonUtils.setBackgroundResource(otherItem.img, otherIcon);
        CommonUtils.setTextOrHide(otherItem.txtGender, getString(R.string.other));
        // Codes 0, 1 and 2 are the male, female and other items; 3 and 4 are the header's next and
        // skip; 5 is the continue button.
        binding.secondItem.getRoot().setOnClickListener(new GenderClickListener(this, 0));
        binding.firstItem.getRoot().setOnClickListener(new GenderClickListener(this, 1));
        binding.thirdItem.getRoot().setOnClickListener(new GenderClickListener(this, 2));
        header.btnNext.setOnClickListener(new GenderClickListener(this, 3));
        header.txtSkip.setOnClickListener(new GenderClickListener(this, 4));
        binding.continueButton.getRoot().setOnClickListener(new GenderClickListener(this, 5));
        return binding.getRoot();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater receive a Hilt context wrapper tied to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each building one.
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
        // Runs once. Later calls keep the first wrapper, even after a new attach.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Arguments map male, female and other onto secondItem, firstItem and thirdItem. The binding
     * must already exist, so call this only after onCreateView.
     */
    public final void updateGenderIcons(int maleIcon, int femaleIcon, int otherIcon) {
        CommonUtils.setBackgroundResource(binding.secondItem.img, maleIcon);
        CommonUtils.setBackgroundResource(binding.firstItem.img, femaleIcon);
        CommonUtils.setBackgroundResource(binding.thirdItem.img, otherIcon);
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix not disabled, returns null as a plain Fragment would;
        // otherwise builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models are created through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
