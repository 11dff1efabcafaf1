/*
 * Application base that owns the Hilt component manager, whose supplier builds a
 * SingletonComponentImpl for this app the first time generatedComponent() is asked for. onCreate
 * fetches that component once, guarded by injected, before the platform's own onCreate runs.
 */
package app.ads;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp;

public abstract class HiltBaseApp extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new SingletonComponentImpl(this));
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // inject only once, before the application starts
        if (!this.injected) {
            this.injected = true;
            ApplicationComponent component = (ApplicationComponent) generatedComponent();
            // The cast throws ClassCastException unless the running application is a BaseApp.
            BaseApp baseApp = (BaseApp) this;
            component.getClass();
        }
        super.onCreate();
    }
}
