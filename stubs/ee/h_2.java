// Stand-in for R8's name of kotlin.coroutines.jvm.internal.SuspendLambda (a suspend lambda's base):
// hands on to the real stdlib class.
package ee;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda {
    public h_2(int arity, Continuation completion) {
        super(arity, completion);
    }
}
