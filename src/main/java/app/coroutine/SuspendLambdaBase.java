package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A suspend lambda's frame with its own coroutine context (kotlin's ContinuationImpl).
 */
public abstract class SuspendLambdaBase extends ContinuationImpl {
    public SuspendLambdaBase(Continuation completion) {
        super(completion);
    }
}
