package listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Fragment base that builds its component lazily and injects itself exactly once, whichever attach
 * path runs first.
 */
public abstract class InjectedFragment extends Fragment implements kd.b_2 {
    public jd.i_2 componentManager;
    public boolean useActivityContext;
    public volatile jd.g_2 componentInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void D(Activity activity) {
        this.U = true;
        jd.i_2 contextWrapper = this.componentManager;
        // The wrapper may already exist from an earlier attach. Attaching again with a different
        // activity fails with the stated message.
        oa.o0_2.o(contextWrapper == null || jd.g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The injected flag keeps a second attach callback from injecting again.
        if (!this.injected) {
            this.injected = true;
            ((DashboardViewFragment_GeneratedInjector) c()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void E(Context context) {
        super.E(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((DashboardViewFragment_GeneratedInjector) c()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater K(Bundle bundle) {
        LayoutInflater layoutInflater = super.K(bundle);
        return layoutInflater.cloneInContext(new jd.i_2(layoutInflater, this));
    }

    @Override
    public final Object c() {
        // This is double-checked locking. componentInstance is volatile, so another thread sees a
        // fully built instance, and only one instance is ever created.
        if (this.componentInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentInstance == null) {
                    this.componentInstance = new jd.g_2(this);
                }
            }
        }
        return this.componentInstance.c();
    }

    public final void initComponentManager() {
        // The wrapper and the useActivityContext flag are built only once, from the first context
        // available.
        if (this.componentManager == null) {
            this.componentManager = new jd.i_2(super.p(), this);
            this.useActivityContext = oa.o0_2.H(super.p());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context p() {
        // This returns null only when no base context exists and useActivityContext was never set.
        // Otherwise the shared wrapper is returned.
        if (super.p() == null && !this.useActivityContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final androidx.lifecycle.c1_2 q() {
        return nd.g_2.b0(this, super.q());
    }
}
