/*
 * Coroutine body that sets the Smartlook project key, starts the recorder and returns the
 * Smartlook instance as its result. invoke constructs a new instance directly rather than through
 * create, and returns whatever invokeSuspend returns.
 */
package app.ads;

import com.smartlook.android.core.api.Smartlook;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SmartlookSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public SmartlookSetup(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SmartlookSetup(continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        SmartlookSetup smartlookSetup = new SmartlookSetup(continuation);
        return smartlookSetup.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any Smartlook call is made.
        ResultKt.throwOnFailure(result);
        Smartlook smartlook = Smartlook.Companion.getInstance();
        // The key is set on the shared instance's preferences before start() is called.
        smartlook.getPreferences().setProjectKey("YOUR_SMARTLOOK_PROJECT_KEY");
        smartlook.start();
        return smartlook;
    }
}
