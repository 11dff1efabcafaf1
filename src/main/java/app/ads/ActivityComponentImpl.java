package app.ads;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Keeps the singleton and service components it was created from.
 */
public final class ActivityComponentImpl implements id.a_2, jd.h_2, GeneratedComponent, sf.a_2, sf.d_2, sf.j_2 {
    public final ActivityComponentImpl self = this;
    public final SingletonComponentImpl singletonImpl;
    public final ServiceComponentImpl serviceImpl;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl, ServiceComponentImpl serviceComponentImpl) {
        this.singletonImpl = singletonComponentImpl;
        this.serviceImpl = serviceComponentImpl;
    }

}
