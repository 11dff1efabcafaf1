package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The frame every coroutine body extends (kotlin's ContinuationImpl: its context is the completion's). The arity form is the
 * one a suspend lambda's body passes; its FunctionN type carries the arity.
 */
public abstract class BaseContinuation extends ContinuationImpl {
    public BaseContinuation(Continuation completion) {
        super(completion);
    }

    public BaseContinuation(int arity, Continuation completion) {
        super(completion);
    }
}
