package listeners;

import java.util.ArrayList;

import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment;

/**
 * Observer that receives Boolean values.
 */
public final class BooleanFlagObserver implements androidx.lifecycle.g0_2 {
    @Override
    public final void a(Object obj) {
        // A value that is not a Boolean throws a ClassCastException.
        Boolean bool = (Boolean) obj;
        ArrayList arrayList = DashboardViewFragment.requiredPermissions;
        Boolean bool2 = Boolean.TRUE;
        oa.o0_2.b(bool, bool2);
    }
}
