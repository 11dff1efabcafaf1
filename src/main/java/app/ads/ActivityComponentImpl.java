/*
 * Activity-level Hilt component built by ServiceComponentImpl's builder, holding the singleton and
 * retained components it came from. Injecting the onboarding screen does nothing. The view model
 * factory it hands out is made from the singleton's application and an empty key set. Its fragment
 * builder ignores the fragment it is given and builds a ViewComponentImpl over this same
 * component, so each fragment component of an activity reads its factory from here.
 */
package app.ads;

import stepup.walkingapp.pedometer.steptracker.ui.activities.OnboardingScreen;
import stepup.walkingapp.pedometer.steptracker.ui.activities.OnboardingScreen_GeneratedInjector;

import androidx.fragment.app.Fragment;

import java.util.Collections;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public final class ActivityComponentImpl implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, sf.a_2, OnboardingScreen_GeneratedInjector, sf.j_2 {
    /**
     * Alias of this instance, so the anonymous fragment builder below can hand the outer component
     * to ViewComponentImpl.
     */
    public final ActivityComponentImpl self = this;
    public final SingletonComponentImpl singletonImpl;
    public final ServiceComponentImpl serviceImpl;

    /**
     * Empty body: the onboarding screen receives no injected fields.
     */
    @Override
    public void injectOnboardingScreen(OnboardingScreen onboardingScreen) {
    }

    public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl, ServiceComponentImpl serviceComponentImpl) {
        this.singletonImpl = singletonComponentImpl;
        this.serviceImpl = serviceComponentImpl;
    }

    // No view model is a @HiltViewModel, so the key set is empty and Hilt's factory hands every
    // request to the activity's default factory.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(singletonImpl.application, Collections.emptySet(), (ViewModelComponentBuilder) null);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is not stored, so build() returns the same kind of component
                // whatever fragment was passed.
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new ViewComponentImpl(self);
            }
        };
    }
}
