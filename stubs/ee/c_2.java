// Stand-in for R8's name of kotlin.coroutines.jvm.internal.ContinuationImpl (the frame of a suspend call):
// hands on to the real stdlib class.
package ee;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }
}
