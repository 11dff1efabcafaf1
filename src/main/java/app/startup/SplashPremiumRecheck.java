/*
 * Takes the same steps as SplashPremiumCheck: it has firestoreManager sync the user data, requires
 * AppPrefs.sharedPreferences, then calls screen.onUserReady. invokeSuspend has no suspension
 * point, so it returns Unit or throws on whichever thread the coroutine is dispatched to, and
 * never returns COROUTINE_SUSPENDED.
 */
package app.startup;

import android.content.SharedPreferences;

import firestore.LogOwner;

import kotlin.jvm.functions.Function2;

import oa.o0_2;

import stepup.walkingapp.pedometer.steptracker.ui.activities.SplashScreen;

import prefs.AppPrefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class SplashPremiumRecheck extends ee.h_2 implements Function2<Object, Object, Object> {
    public final LogOwner firestoreManager;
    public final SplashScreen screen;

    public SplashPremiumRecheck(LogOwner firestoreManager, SplashScreen splashScreen, Continuation continuation) {
        super(2, continuation);
        this.firestoreManager = firestoreManager;
        this.screen = splashScreen;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashPremiumRecheck(this.firestoreManager, this.screen, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation; anything else throws
        // ClassCastException before any work starts.
        SplashPremiumRecheck splashPremiumRecheck = (SplashPremiumRecheck) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        splashPremiumRecheck.invokeSuspend(unit);
        return unit;
    }

    // Reads the premium flag without using its value.
    @Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ra.c_2.n0(obj);
        this.firestoreManager.syncUserData();
        int defaultValue = SplashScreen.DEFAULT_VALUE;
        this.screen.getClass();
        SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
        // A null here ends the method before onUserReady, even though syncUserData has already
        // run, so the splash is never told the user is ready. At the latest, throw null raises a
        // NullPointerException.
        if (sharedPreferences == null) {
            o0_2.a0("sharedPreferences");
            throw null;
        }
        sharedPreferences.getBoolean("isPremiumAccount", false);
        // The user is ready: the splash moves on.
        this.screen.onUserReady();
        return Unit.INSTANCE;
    }
}
