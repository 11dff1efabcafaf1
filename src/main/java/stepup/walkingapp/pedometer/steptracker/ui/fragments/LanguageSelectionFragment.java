/*
 * Builds the language picker screen and wires this fragment into Hilt's generated component.
 * onCreateView inflates the layout and fills twelve rows with a label and a flag. It then resets
 * each row's background through setupLanguageLayouts and gives each row a SettingsClickListener
 * carrying its locale code. Last, it either shows the ad frame and requests a native ad or hides
 * the frame. The attach callbacks create a fragment context wrapper once and resolve the component
 * once, and getContext and onGetLayoutInflater hand that wrapper to callers and to inflation. The
 * binding field is the state onCreateView and setupLanguageLayouts share, so setupLanguageLayouts
 * must run only after the binding is assigned.
 */
package stepup.walkingapp.pedometer.steptracker.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.datepicker.p_2;

import java.util.Iterator;
import java.util.List;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.binding.ShimmerListBinding;

import oa.o0_2;

import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp;

import listeners.LanguageSelectionFragmentInjector;
import listeners.SettingsClickListener;

import app.ads2.AdFrameHolder;
import app.ads2.AdsManager;
import app.ads2.AnalyticsHolder;
import app.ads2.NativeAdPresenter;

import app.ads.InitCompleteListener;

import app.util.helpers.CommonUtils;

import kotlin.Pair;

public final class LanguageSelectionFragment extends Fragment implements GeneratedComponentManager<Object> {
    public static final int FLAGS = 0;
    /**
     * Built once by initializeComponentContext and then kept for the life of the instance, so
     * later attaches reuse it and the activity check in onAttach(Activity) compares against the
     * first host.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked first check in generatedComponent() sees a fully assigned reference written by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until onCreateView assigns it; each read below checks it before use.
     */
    public ShimmerListBinding binding;
    public boolean languageChanged;
    public boolean adLoaded;
    /**
     * Serves only as the monitor for the second null check in generatedComponent.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach so the component cast runs once per instance.
     */
    public boolean injected = false;
    public final String logTag = "LanguageSelectionFragme";

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes when no context wrapper exists yet or the activity of the existing one is this same
        // activity. Attaching again to a different activity fails here with the quoted message,
        // because the wrapper created on the first attach is kept.
        o0_2.o(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both attach paths run this block, and the flag limits it to one run per instance. The
        // cast is its only effect, so it throws ClassCastException if generatedComponent() returns anything other
        // than a LanguageSelectionFragmentInjector.
        if (!injected) {
            injected = true;
            ((LanguageSelectionFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((LanguageSelectionFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        o0_2.n(inflater, "inflater");
        // With false, the inflated root is not added to container here; the same local is reused
        // later to build the NativeAdPresenter argument.
        boolean root = false;
        ShimmerListBinding shimmerListBindingInflate = ShimmerListBinding.inflate(inflater, container, root);
        o0_2.m(shimmerListBindingInflate, "inflate(...)");
        // Stored in the field so setupLanguageLayouts and the later steps of this method reach the
        // same inflated views.
        this.binding = shimmerListBindingInflate;
        // Logged on every view creation with no parameters, so coming back to the screen after its
        // view is destroyed logs the event again.
        AnalyticsHolder.analytics.logEvent("language_screen", null);
        ShimmerListBinding shimmerListBinding = this.binding;
        if (shimmerListBinding == null) {
            o0_2.a0("binding");
            throw null;
        }
        // Slot to language mapping used throughout: first mandarin, second english, third french,
        // fourth indonesian, fifth italian, sixth japanese, seventh korean, eighth malay, ninth
        // russian, tenth arabic, eleventh spanish, twelfth turkish. Labels, flags and locale codes
        // are set in three separate places, so changing a slot's language means changing all
        // three.
        TextView txtLanguage = shimmerListBinding.twelfthItem.txtLanguageId;
        o0_2.m(txtLanguage, "txtLanguageId");
        String string = getString(stepup.walkingapp.pedometer.steptracker.R.string.turkish);
        o0_2.m(string, "getString(...)");
        CommonUtils.setTextOrHide(txtLanguage, string);
        ShimmerListBinding shimmerListBinding2 = this.binding;
        if (shimmerListBinding2 == null) {
            o0_2.a0("binding");
            throw null;
        }
        TextView txtLanguage2 = shimmerListBinding2.secondItem.txtLanguageId;
        o0_2.m(txtLanguage2, "txtLanguageId");
        String string2 = getString(stepup.walkingapp.pedometer.steptracker.R.string.english);
        o0_2.m(string2, "getString(...)");
        CommonUtils.setTextOrHide(txtLanguage2, string2);
        ShimmerListBinding shimmerListBinding3 = this.binding;
        if (shimmerListBinding3 == null) {
            o0_2.a0("binding");
            throw null;
        }
        TextView txtLanguage3 = shimmerListBinding3.eleventhItem.txtLanguageId;
        o0_2.m(txtLanguage3, "txtLanguageId");
        String string3 = getString(stepup.walkingapp.pedometer.steptracker.R.string.spanish);
        o0_2.m(string3, "getString(...)");
        CommonUtils.setTextOrHide(txtLanguage3, string3);
        ShimmerListBinding shimmerListBinding4 = this.binding;
        if (shimmerListBinding4 == null) {
            o0_2.a0("binding");
            throw null;
        }
        TextView txtLanguage4 = shimmerListBinding4.sixthItem.txtLanguageId;
        o0_2.m(txtLanguage4, "txtLanguageId");
        String string4 = getString(stepup.walkingapp.pedometer.steptracker.R.string.japanese);
        o0_2.m(string4, "getString(...)");
        CommonUtils.setTextOrHide(txtLanguage4, string4);
        ShimmerListBinding shimmerListBinding5 = this.binding;
        if (shimmerListBinding5 == null) {
            o0_2.a0("binding");
            throw null;
        }
        TextView txtLanguage5 = shimmerListBinding5.seventhItem.txtLanguageId;
        o0_2.m(txtLanguage5, "txtLanguageId");
        String string5 = getString(stepup.walkingapp.pedometer.steptracker.R.string.korean);
        o0_2.m(string5, "getString(...)");
        CommonUtils.setTextOrHide(txtLanguage5, string5);
        ShimmerListBinding shimmerListBinding6 = this.binding;
        if (shimmerListBinding6 == null) {
            o0_2.a0("binding");
            throw null;
        }
        TextView txtLanguage6 = shimmerListBinding6.firstItem.txtLanguageId;
        o0_2.m(txtLanguage6, "txtLanguageId");
        String string6 = getString(stepup.walkingapp.pedometer.steptracker.R.string.mandarin);
        o0_2.m(string6, "getString(...)");
        CommonUtils.setTextOrHide(txtLanguage6, string6);
        ShimmerListBinding shimmerListBinding7 = this.binding;
        if (shimmerListBinding7 == null) {
            o0_2.a0("binding");
            throw null;
        }
        TextView txtLanguage7 = shimmerListBinding7.ninthItem.txtLanguageId;
        o0_2.m(txtLanguage7, "txtLanguageId");
        String string7 = getString(stepup.walkingapp.pedometer.steptracker.R.string.russian);
        o0_2.m(string7, "getString(...)");
        CommonUtils.setTextOrHide(txtLanguage7, string7);
        ShimmerListBinding shimmerListBinding8 = this.binding;
        if (shimmerListBinding8 == null) {
            o0_2.a0("binding");
            throw null;
        }
        TextView txtLanguage8 = shimmerListBinding8.fourthItem.txtLanguageId;
        o0_2.m(txtLanguage8, "txtLanguageId");
        String string8 = getString(stepup.walkingapp.pedometer.steptracker.R.string.indonesian);
        o0_2.m(string8, "getString(...)");
        CommonUtils.setTextOrHide(txtLanguage8, string8);
        ShimmerListBinding shimmerListBinding9 = this.binding;
        if (shimmerListBinding9 == null) {
            o0_2.a0("binding");
            throw null;
        }
        TextView txtLanguage9 = shimmerListBinding9.eighthItem.txtLanguageId;
        o0_2.m(txtLanguage9, "txtLanguageId");
        String string9 = getString(stepup.walkingapp.pedometer.steptracker.R.string.malay);
        o0_2.m(string9, "getString(...)");
        CommonUtils.setTextOrHide(txtLanguage9, string9);
        ShimmerListBinding shimmerListBinding10 = this.binding;
        if (shimmerListBinding10 == null) {
            o0_2.a0("binding");
            throw null;
        }
        TextView txtLanguage10 = shimmerListBinding10.fifthItem.txtLanguageId;
        o0_2.m(txtLanguage10, "txtLanguageId");
        String string10 = getString(stepup.walkingapp.pedometer.steptracker.R.string.italian);
        o0_2.m(string10, "getString(...)");
        CommonUtils.setTextOrHide(txtLanguage10, string10);
        ShimmerListBinding shimmerListBinding11 = this.binding;
        if (shimmerListBinding11 == null) {
            o0_2.a0("binding");
            throw null;
        }
        TextView txtLanguage11 = shimmerListBinding11.thirdItem.txtLanguageId;
        o0_2.m(txtLanguage11, "txtLanguageId");
        String string11 = getString(stepup.walkingapp.pedometer.steptracker.R.string.french);
        o0_2.m(string11, "getString(...)");
        CommonUtils.setTextOrHide(txtLanguage11, string11);
        ShimmerListBinding shimmerListBinding12 = this.binding;
        if (shimmerListBinding12 == null) {
            o0_2.a0("binding");
            throw null;
        }
        TextView txtLanguage12 = shimmerListBinding12.tenthItem.txtLanguageId;
        o0_2.m(txtLanguage12, "txtLanguageId");
        String string12 = getString(stepup.walkingapp.pedometer.steptracker.R.string.arabic);
        o0_2.m(string12, "getString(...)");
        CommonUtils.setTextOrHide(txtLanguage12, string12);
        ShimmerListBinding shimmerListBinding13 = this.binding;
        if (shimmerListBinding13 == null) {
            o0_2.a0("binding");
            throw null;
        }
        // Flags go to the same twelve slots as the labels above; for example twelfthItem shows the
        // turkish label and the ic_turkish_flag drawable, and in the pairs below it selects "tr".
        CommonUtils.setBackgroundResource(shimmerListBinding13.twelfthItem.languageImg, stepup.walkingapp.pedometer.steptracker.R.drawable.ic_turkish_flag);
        ShimmerListBinding shimmerListBinding14 = this.binding;
        if (shimmerListBinding14 == null) {
            o0_2.a0("binding");
            throw null;
        }
        CommonUtils.setBackgroundResource(shimmerListBinding14.secondItem.languageImg, stepup.walkingapp.pedometer.steptracker.R.drawable.ic_uk_flag);
        ShimmerListBinding shimmerListBinding15 = this.binding;
        if (shimmerListBinding15 == null) {
            o0_2.a0("binding");
            throw null;
        }
        CommonUtils.setBackgroundResource(shimmerListBinding15.eleventhItem.languageImg, stepup.walkingapp.pedometer.steptracker.R.drawable.ic_spanish_flag);
        ShimmerListBinding shimmerListBinding16 = this.binding;
        if (shimmerListBinding16 == null) {
            o0_2.a0("binding");
            throw null;
        }
        CommonUtils.setBackgroundResource(shimmerListBinding16.sixthItem.languageImg, stepup.walkingapp.pedometer.steptracker.R.drawable.ic_jap_flag);
        ShimmerListBinding shimmerListBinding17 = this.binding;
        if (shimmerListBinding17 == null) {
            o0_2.a0("binding");
            throw null;
        }
        CommonUtils.setBackgroundResource(shimmerListBinding17.seventhItem.languageImg, stepup.walkingapp.pedometer.steptracker.R.drawable.ic_korean_flag);
        ShimmerListBinding shimmerListBinding18 = this.binding;
        if (shimmerListBinding18 == null) {
            o0_2.a0("binding");
            throw null;
        }
        CommonUtils.setBackgroundResource(shimmerListBinding18.firstItem.languageImg, stepup.walkingapp.pedometer.steptracker.R.drawable.ic_mandarin_flag);
        ShimmerListBinding shimmerListBinding19 = this.binding;
        if (shimmerListBinding19 == null) {
            o0_2.a0("binding");
            throw null;
        }
        CommonUtils.setBackgroundResource(shimmerListBinding19.ninthItem.languageImg, stepup.walkingapp.pedometer.steptracker.R.drawable.ic_russian_flag);
        ShimmerListBinding shimmerListBinding20 = this.binding;
        if (shimmerListBinding20 == null) {
            o0_2.a0("binding");
            throw null;
        }
        CommonUtils.setBackgroundResource(shimmerListBinding20.fourthItem.languageImg, stepup.walkingapp.pedometer.steptracker.R.drawable.ic_indonesian_flag);
        ShimmerListBinding shimmerListBinding21 = this.binding;
        if (shimmerListBinding21 == null) {
            o0_2.a0("binding");
            throw null;
        }
        CommonUtils.setBackgroundResource(shimmerListBinding21.eighthItem.languageImg, stepup.walkingapp.pedometer.steptracker.R.drawable.ic_malay_flag);
        ShimmerListBinding shimmerListBinding22 = this.binding;
        if (shimmerListBinding22 == null) {
            o0_2.a0("binding");
            throw null;
        }
        CommonUtils.setBackgroundResource(shimmerListBinding22.fifthItem.languageImg, stepup.walkingapp.pedometer.steptracker.R.drawable.italy_flag_circular_17751);
        ShimmerListBinding shimmerListBinding23 = this.binding;
        if (shimmerListBinding23 == null) {
            o0_2.a0("binding");
            throw null;
        }
        CommonUtils.setBackgroundResource(shimmerListBinding23.thirdItem.languageImg, stepup.walkingapp.pedometer.steptracker.R.drawable.franceflagcircula);
        ShimmerListBinding shimmerListBinding24 = this.binding;
        if (shimmerListBinding24 == null) {
            o0_2.a0("binding");
            throw null;
        }
        CommonUtils.setBackgroundResource(shimmerListBinding24.tenthItem.languageImg, stepup.walkingapp.pedometer.steptracker.R.drawable.saudi_arabiasvg);
        // Reads this.binding, so it must stay after the assignment above; it leaves all twelve
        // rows in the unselected look before any click listener exists.
        setupLanguageLayouts();
        ShimmerListBinding shimmerListBinding25 = this.binding;
        if (shimmerListBinding25 == null) {
            o0_2.a0("binding");
            throw null;
        }
        int i = 8;
        // The placeholder image gets a p_2 listener built from this fragment and the value in i,
        // which is 8.
        shimmerListBinding25.placeholderImage.setOnClickListener(new p_2(this, i));
        // Each language row is paired with the locale code it selects.
        Pair[] pairArr = {new Pair(shimmerListBinding25.sixthItem.customLayout, "ja"), new Pair(shimmerListBinding25.seventhItem.customLayout, "ko"), new Pair(shimmerListBinding25.firstItem.customLayout, "zh"), new Pair(shimmerListBinding25.ninthItem.customLayout, "ru"), new Pair(shimmerListBinding25.fourthItem.customLayout, "in"), new Pair(shimmerListBinding25.eighthItem.customLayout, "ms"), new Pair(shimmerListBinding25.eleventhItem.customLayout, "es"), new Pair(shimmerListBinding25.twelfthItem.customLayout, "tr"), new Pair(shimmerListBinding25.secondItem.customLayout, "en"), new Pair(shimmerListBinding25.fifthItem.customLayout, "it"), new Pair(shimmerListBinding25.thirdItem.customLayout, "fr"), new Pair(shimmerListBinding25.tenthItem.customLayout, "ar")};
        Iterator<Pair> it = ((List<Pair>) o0_2.M(pairArr)).iterator();
        while (it.hasNext()) {
            Pair pair = it.next();
            // Casts back from the raw Pair type; each pair built above holds a ConstraintLayout
            // first and a String second.
            final ConstraintLayout layout = (ConstraintLayout) pair.getFirst();
            final String languageCode = (String) pair.getSecond();
            // Each row gets its own listener holding this fragment, its own code, its own layout
            // and the value 2; for example the thirdItem row's listener holds "fr".
            layout.setOnClickListener(new SettingsClickListener(this, languageCode, layout, 2));
        }
        // The concatenation has no separator and prints null when settings is missing, so being
        // online with nativeLanguage true logs "setupAdView: truetrue", and being offline with no
        // settings logs "setupAdView: falsenull".
        Log.d(this.logTag, "setupAdView: " + BaseApp.connected + (AdsManager.settings != null ? Boolean.valueOf(AdsManager.settings.nativeLanguage) : null));
        // The settings null check must come before reading nativeLanguage; short-circuit
        // evaluation keeps that read from throwing when settings is null.
        if (BaseApp.connected && AdsManager.settings != null && AdsManager.settings.nativeLanguage) {
            ShimmerListBinding shimmerListBinding26 = this.binding;
            if (shimmerListBinding26 == null) {
                o0_2.a0("binding");
                throw null;
            }
            FrameLayout frameContainer = shimmerListBinding26.frameContainer;
            o0_2.m(frameContainer, "adFrame");
            // The frame is made visible before the request completes, so it is on screen while the
            // ad loads.
            CommonUtils.show(frameContainer);
            Context context = requireContext();
            FragmentActivity activity = requireActivity();
            ShimmerListBinding shimmerListBinding27 = this.binding;
            if (shimmerListBinding27 == null) {
                o0_2.a0("binding");
                throw null;
            }
            FrameLayout nativeAdFrame = shimmerListBinding27.frameContainer;
            o0_2.m(nativeAdFrame, "adFrame");
            // Called each time this branch runs; the load below starts right after in the same
            // call and does not wait for the InitCompleteListener callback.
            MobileAds.initialize(context, new InitCompleteListener(1));
            // The ad unit id comes from the NativeLang string resource, so changing the unit needs
            // only the resource.
            String string13 = context.getString(stepup.walkingapp.pedometer.steptracker.R.string.NativeLang);
            // root is false, so the third argument is 0.
            NativeAdPresenter nativeAdPresenter = new NativeAdPresenter(activity, nativeAdFrame, root ? 1 : 0);
            AdFrameHolder adFrameHolder = new AdFrameHolder(nativeAdFrame);
            // The presenter receives the loaded native ad and the AdFrameHolder receives the ad
            // lifecycle events; both were built from the same frame.
            AdLoader adLoader = new AdLoader.Builder(context, string13)
                    .forNativeAd(nativeAdPresenter)
                    .withAdListener(adFrameHolder)
                    .build();
            // One native ad is requested per view creation, with a default request.
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            // Reached when offline, when settings is null or when nativeLanguage is false; for
            // example being connected with null settings still hides the frame.
            ShimmerListBinding shimmerListBinding28 = this.binding;
            if (shimmerListBinding28 == null) {
                o0_2.a0("binding");
                throw null;
            }
            FrameLayout frameContainer2 = shimmerListBinding28.frameContainer;
            o0_2.m(frameContainer2, "adFrame");
            CommonUtils.hide(frameContainer2);
        }
        // Returns the root of the binding built at the top of this method.
        ShimmerListBinding shimmerListBinding29 = this.binding;
        if (shimmerListBinding29 != null) {
            return shimmerListBinding29.getRoot();
        }
        o0_2.a0("binding");
        throw null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The parent inflater is left as is. The returned clone inflates views against a new fragment context wrapper
        // built from it and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // After the first call every caller shares the same manager, and the component returned
        // comes from it.
        return componentManager.generatedComponent();
    }

    /**
     * Only the first call does any work; later calls return at once, so the wrapper stays bound to
     * the first base context. Both onAttach overloads and getContext call it.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() rather than the overridden getContext, which calls back into
            // this method while componentContext is still null and would recurse.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // This reads the flag from super.getContext() as it is at the moment the wrapper is first
            // created.
            disableGetContextFix = o0_2.H(super.getContext());
        }
    }

    /**
     * Passes each of the twelve row layouts to CommonUtils.setUnselectedBackground in the same
     * slot order as the pairs in onCreateView; no row is given a selected look here.
     */
    public final void setupLanguageLayouts() {
        ShimmerListBinding shimmerListBinding = this.binding;
        if (shimmerListBinding == null) {
            o0_2.a0("binding");
            throw null;
        }
        ConstraintLayout customLayout = shimmerListBinding.sixthItem.customLayout;
        o0_2.m(customLayout, "customLayout");
        CommonUtils.setUnselectedBackground(customLayout);
        ShimmerListBinding shimmerListBinding2 = this.binding;
        if (shimmerListBinding2 == null) {
            o0_2.a0("binding");
            throw null;
        }
        ConstraintLayout customLayout2 = shimmerListBinding2.seventhItem.customLayout;
        o0_2.m(customLayout2, "customLayout");
        CommonUtils.setUnselectedBackground(customLayout2);
        ShimmerListBinding shimmerListBinding3 = this.binding;
        if (shimmerListBinding3 == null) {
            o0_2.a0("binding");
            throw null;
        }
        ConstraintLayout customLayout3 = shimmerListBinding3.firstItem.customLayout;
        o0_2.m(customLayout3, "customLayout");
        CommonUtils.setUnselectedBackground(customLayout3);
        ShimmerListBinding shimmerListBinding4 = this.binding;
        if (shimmerListBinding4 == null) {
            o0_2.a0("binding");
            throw null;
        }
        ConstraintLayout customLayout4 = shimmerListBinding4.ninthItem.customLayout;
        o0_2.m(customLayout4, "customLayout");
        CommonUtils.setUnselectedBackground(customLayout4);
        ShimmerListBinding shimmerListBinding5 = this.binding;
        if (shimmerListBinding5 == null) {
            o0_2.a0("binding");
            throw null;
        }
        ConstraintLayout customLayout5 = shimmerListBinding5.fourthItem.customLayout;
        o0_2.m(customLayout5, "customLayout");
        CommonUtils.setUnselectedBackground(customLayout5);
        ShimmerListBinding shimmerListBinding6 = this.binding;
        if (shimmerListBinding6 == null) {
            o0_2.a0("binding");
            throw null;
        }
        ConstraintLayout customLayout6 = shimmerListBinding6.eighthItem.customLayout;
        o0_2.m(customLayout6, "customLayout");
        CommonUtils.setUnselectedBackground(customLayout6);
        ShimmerListBinding shimmerListBinding7 = this.binding;
        if (shimmerListBinding7 == null) {
            o0_2.a0("binding");
            throw null;
        }
        ConstraintLayout customLayout7 = shimmerListBinding7.eleventhItem.customLayout;
        o0_2.m(customLayout7, "customLayout");
        CommonUtils.setUnselectedBackground(customLayout7);
        ShimmerListBinding shimmerListBinding8 = this.binding;
        if (shimmerListBinding8 == null) {
            o0_2.a0("binding");
            throw null;
        }
        ConstraintLayout customLayout8 = shimmerListBinding8.twelfthItem.customLayout;
        o0_2.m(customLayout8, "customLayout");
        CommonUtils.setUnselectedBackground(customLayout8);
        ShimmerListBinding shimmerListBinding9 = this.binding;
        if (shimmerListBinding9 == null) {
            o0_2.a0("binding");
            throw null;
        }
        ConstraintLayout customLayout9 = shimmerListBinding9.secondItem.customLayout;
        o0_2.m(customLayout9, "customLayout");
        CommonUtils.setUnselectedBackground(customLayout9);
        ShimmerListBinding shimmerListBinding10 = this.binding;
        if (shimmerListBinding10 == null) {
            o0_2.a0("binding");
            throw null;
        }
        ConstraintLayout customLayout10 = shimmerListBinding10.fifthItem.customLayout;
        o0_2.m(customLayout10, "customLayout");
        CommonUtils.setUnselectedBackground(customLayout10);
        ShimmerListBinding shimmerListBinding11 = this.binding;
        if (shimmerListBinding11 == null) {
            o0_2.a0("binding");
            throw null;
        }
        ConstraintLayout customLayout11 = shimmerListBinding11.thirdItem.customLayout;
        o0_2.m(customLayout11, "customLayout");
        CommonUtils.setUnselectedBackground(customLayout11);
        ShimmerListBinding shimmerListBinding12 = this.binding;
        if (shimmerListBinding12 == null) {
            o0_2.a0("binding");
            throw null;
        }
        ConstraintLayout customLayout12 = shimmerListBinding12.tenthItem.customLayout;
        o0_2.m(customLayout12, "customLayout");
        CommonUtils.setUnselectedBackground(customLayout12);
    }

    // Returns the Hilt context wrapper, or null when not attached and the fix is enabled.
    @Override
    public final Context getContext() {
        ContextWrapper contextWrapper;
        // When disableGetContextFix is true, this branch still creates and returns the wrapper
        // even if super.getContext() is null.
        if (super.getContext() == null && !disableGetContextFix) {
            // Before the first initialization disableGetContextFix is still false, so a detached
            // fragment returns null here and only an attached one creates the wrapper.
            contextWrapper = null;
        } else {
            initializeComponentContext();
            contextWrapper = componentContext;
        }
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default fragment factory with Hilt's fragment factory, so view models obtained
        // from this fragment through ViewModelProvider are created by it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
