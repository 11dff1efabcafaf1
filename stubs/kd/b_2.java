// Stand-in for Hilt's GeneratedComponentManager under its R8 name kd.b_2 (generatedComponent() = c()):
// it is the real interface, so Hilt's EntryPoints and component managers see the app's holders.
package kd;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
    Object c();

    @Override
    default Object generatedComponent() {
        return c();
    }
}
