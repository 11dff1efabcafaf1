package app.ads;

import javax.inject.Provider;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Service-level component bound to one singleton component. Its provider is built once, in the
 * constructor.
 */
public final class ServiceComponentImpl implements fd.a_2, jd.a_2, jd.f_2, GeneratedComponent {
    public final ServiceComponentImpl self = this;
    public final SingletonComponentImpl singletonImpl;
    public Provider provider;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singletonImpl = singletonComponentImpl;
        Provider providerFactory = new ProviderFactory();
        Object marker = ld.a_2.c;
        // wrap the provider unless it is already wrapped
        this.provider = providerFactory instanceof ld.a_2 ? providerFactory : new ld.a_2(providerFactory);
    }

}
