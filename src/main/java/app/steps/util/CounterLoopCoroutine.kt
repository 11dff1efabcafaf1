/*
 * Runs a coroutine that repeatedly receives one message from the owner's queue and hands it to the
 * owner's consumer. It stops once the owner's remaining-message counter drops to zero.
 * invokeSuspend is a resumable state machine: state records whether it is waiting on receive (1)
 * or on the consumer (2), and pendingAction keeps the consumer across a receive suspension. Each
 * finished consumer call decrements the counter once.
 */
package app.steps.util

import app.channels.MessageChannel
import app.channels.MessageSource
import app.coroutine.BaseContinuation
import app.results.Results
import app.signals.WeightDao
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Coroutine body that keeps receiving queued messages and passing them to the consumer
 * until no messages remain.
 */
class CounterLoopCoroutine(
    val owner: WeightDao,
    completion: Continuation<Unit>?,
) : BaseContinuation(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before the first run, 1 while awaiting receive, 2 while awaiting the consumer. Any other
     * value on resume throws.
     */
    var state = 0
    var pendingAction: Function2<Any?, Any?, Any?>? = null

    /**
     * Each new instance starts at state 0 with the same owner.
     */
    override fun create(o1: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return CounterLoopCoroutine(owner, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CounterLoopCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val o1 = result.getOrThrow()
        when (state) {
            0 -> {
                Results.throwOnFailure(o1);
                // The loop may only start while at least one message is counted; otherwise it
                // fails at once.
                if (!((owner.remainingMessages as AtomicInteger).get() > 0)) {
                    throw IllegalStateException("Check failed.".toString());
                }
            }

            1 -> {
                val pending = pendingAction;
                Results.throwOnFailure(o1);
                pendingAction = null;
                state = 2;
                // Once resumed with the received message, this hands it to the stored consumer.
                // State 2 is set first, so a consumer suspension later resumes straight into the
                // decrement.
                if (pending!!.invoke(o1, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED;
                if ((owner.remainingMessages as AtomicInteger).decrementAndGet() == 0) return Unit
            }

            2 -> {
                Results.throwOnFailure(o1)
                if ((owner.remainingMessages as AtomicInteger).decrementAndGet() == 0) return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Example: with the counter at 2, the first consumed message leaves 1 and the loop goes
        // on; the second leaves 0 and the coroutine returns Unit. The scope is checked for
        // cancellation before each receive.
        while (true) {
            val o = owner
            (o.scope as CoroutineScope).coroutineContext.ensureActive()
            @Suppress("UNCHECKED_CAST")
            val executor = o.consumeMessage as Function2<Any?, Any?, Any?>
            val s: MessageSource = o.messageQueue as MessageChannel
            pendingAction = executor
            state = 1
            val o2 = s.receive(this)
            if (o2 === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            pendingAction = null
            state = 2
            if (executor.invoke(o2, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            if ((owner.remainingMessages as AtomicInteger).decrementAndGet() == 0) return Unit
        }
    }
}
