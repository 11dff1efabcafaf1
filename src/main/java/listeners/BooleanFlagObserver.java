/*
 * Casts each observed value to Boolean (null passes the cast, any other type throws
 * ClassCastException) and hands it with Boolean.TRUE to a helper call.
 */
package listeners;

import java.util.ArrayList;

import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment;

public final class BooleanFlagObserver implements androidx.lifecycle.Observer {
    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        ArrayList arrayList = DashboardViewFragment.requiredPermissions;
        Boolean bool2 = Boolean.TRUE;
        oa.o0_2.b(bool, bool2);
    }
}
