package app.ads;

import javax.inject.Provider;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

/**
 * Every get() builds a new retained lifecycle; nothing is cached here.
 */
public final class ProviderFactory implements Provider {
    @Override
    public final Object get() {
        return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
    }
}
