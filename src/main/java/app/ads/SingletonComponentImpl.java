package app.ads;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Root component. HiltBaseApp casts its generated component to ApplicationComponent, which this
 * class implements.
 */
public final class SingletonComponentImpl implements gd.a_2, jd.d_2, GeneratedComponent, ApplicationComponent {
    public final SingletonComponentImpl self = this;
}
