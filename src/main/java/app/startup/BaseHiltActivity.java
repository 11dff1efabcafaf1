package app.startup;

import androidx.lifecycle.c1_2;

import graphics.l_2;
import graphics.m_2;

/**
 * Keeps one component manager per activity. The injected flag starts false on every new instance.
 */
public abstract class BaseHiltActivity extends m_2 implements kd.b_2 {
    public volatile jd.b_2 componentManager;
    public final Object lock = new Object();
    public boolean injected;

    public BaseHiltActivity() {
        this.injected = false;
        m(new l_2(this, 1));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object c() {
        // volatile lets this unlocked check see only a fully built manager. The repeated check
        // under the lock stops two threads from each creating one, so c() always uses a single
        // instance.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new jd.b_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final c1_2 q() {
        return nd.g_2.Y(this, super.q());
    }
}
