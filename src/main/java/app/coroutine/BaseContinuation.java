package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/**
 * The frame every coroutine body extends (kotlin's BaseContinuationImpl). The arity form is the
 * one a suspend lambda's body passes; its FunctionN type carries the arity.
 */
public abstract class BaseContinuation extends BaseContinuationImpl {
    public BaseContinuation(Continuation completion) {
        super(completion);
    }

    public BaseContinuation(int arity, Continuation completion) {
        super(completion);
    }
}
