/*
 * Activity-retained Hilt component, a new one per build of SingletonComponentImpl's retained
 * builder. It keeps one retained lifecycle, produced by ProviderFactory on first request and
 * cached by DoubleCheck afterwards. Its activity builders ignore the activity they are given, and
 * each build() makes a new ActivityComponentImpl tied to the same singleton and to this retained
 * component.
 */
package app.ads;

import android.app.Activity;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

public final class ServiceComponentImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Alias of this instance for the anonymous activity builder below.
     */
    public final ServiceComponentImpl self = this;
    public final SingletonComponentImpl singletonImpl;
    public Provider provider;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singletonImpl = singletonComponentImpl;
        Provider providerFactory = new ProviderFactory();
        // wrap the provider unless it is already wrapped
        this.provider = DoubleCheck.provider(providerFactory);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The first call creates the lifecycle; later calls on the same component return that same
        // instance.
        return (ActivityRetainedLifecycle) this.provider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityComponentImpl(singletonImpl, self);
            }
        };
    }
}
