/*
 * Coroutine body that starts the Mobile Ads SDK with the given app as context, logging and
 * swallowing any exception the call throws. invoke builds a fresh copy through create, runs it
 * once and always returns Unit, so the caller gets no sign of success or failure.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp;

public final class AdsInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseApp app;

    public AdsInitializer(BaseApp baseApp, Continuation continuation) {
        super(2, continuation);
        this.app = baseApp;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdsInitializer(this.app, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        AdsInitializer adsInitializer = (AdsInitializer) create(scope, continuation);
        Unit unit = Unit.INSTANCE;
        adsInitializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the SDK is touched.
        ResultKt.throwOnFailure(result);
        try {
            // The listener passed here has empty bodies, so finished initialization triggers
            // nothing further.
            MobileAds.initialize(this.app, new InitCompleteListener(0));
        } catch (Exception e) {
            Log.d("mApp", "initializeApp: Here is problem " + e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
