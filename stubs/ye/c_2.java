// Stand-in for kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot under R8's name ye.c_2
// (a = allocateLocked, b = freeLocked).
package ye;

import kotlin.coroutines.Continuation;

public abstract class c_2 {
    public abstract boolean a(b_2 flow);

    public abstract Continuation[] b(b_2 flow);
}
