// Stand-in for kotlinx.coroutines.DisposableHandle under R8's name ue.n0_2 (a = dispose).
package ue;

import kotlinx.coroutines.DisposableHandle;

public interface n0_2 extends DisposableHandle {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
