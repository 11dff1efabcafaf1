package app.startup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Keeps one component manager per activity. The injected flag starts false on every new instance.
 */
public abstract class BaseHiltActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected;

    public BaseHiltActivity() {
        this.injected = false;
        // Injects once, as soon as a context is available (before onCreate).
        addOnContextAvailableListener(context -> {
            if (!this.injected) {
                this.injected = true;
                ((sf.a_2) generatedComponent()).getClass();
            }
        });
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // volatile lets this unlocked check see only a fully built manager. The repeated check
        // under the lock stops two threads from each creating one, so generatedComponent() always uses a single
        // instance.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
