// Stand-in for Hilt's DefaultViewModelFactories under its R8 name nd.g_2: Y = getActivityFactory,
// b0 = getFragmentFactory; each hands on to the real one.
package nd;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class g_2 {
    private g_2() {}

    public static ViewModelProvider.Factory Y(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory b0(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }
}
