package app.ads;

import javax.inject.Provider;

/**
 * Every get() builds a new id.g_2; nothing is cached here.
 */
public final class ProviderFactory implements Provider {
    @Override
    public final Object get() {
        return new id.g_2();
    }
}
