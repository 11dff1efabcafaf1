/*
 * Application-wide Hilt component holding the Application it was created with. Its retained
 * builder is a lambda that makes a new ServiceComponentImpl on every build, all sharing this
 * component.
 */
package app.ads;

import android.app.Application;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public final class SingletonComponentImpl implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, ApplicationComponent {
    public final SingletonComponentImpl self = this;
    public final Application application;

    public SingletonComponentImpl(Application application) {
        this.application = application;
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Empty set: no binding contributes a value that would disable Hilt's fragment getContext
        // fix.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return () -> new ServiceComponentImpl(this);
    }
}
