/*
 * Fragment-level Hilt component built by ActivityComponentImpl's fragment builder and bound to
 * that activity component. It implements the injector interfaces of several fragments but declares
 * only the view model factory lookup. That lookup forwards to the activity component, so fragments
 * get the same factory as their activity: the application plus an empty key set.
 */
package app.ads;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import fragments.AddWaterEntryPoint;
import listeners.ContentMarker;
import listeners.DashboardViewFragment_GeneratedInjector;
import listeners.ExpandableMarker;
import listeners.GenderSelectionInjector;
import listeners.HeightInputInjector;
import listeners.LanguageSelectionFragmentInjector;
import listeners.WeightInputFragmentEntryPoint;

public final class ViewComponentImpl implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, AddWaterEntryPoint, DashboardViewFragment_GeneratedInjector, GenderSelectionInjector, HeightInputInjector, LanguageSelectionFragmentInjector, ExpandableMarker, ContentMarker, WeightInputFragmentEntryPoint {
    public final ActivityComponentImpl component;

    public ViewComponentImpl(ActivityComponentImpl activityComponentImpl) {
        this.component = activityComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.component.getHiltInternalFactoryFactory();
    }
}
