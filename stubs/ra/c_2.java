// Stand-in for R8's merged Kotlin statics under the name ra.c_2: Result createFailure/throwOnFailure, kept
// where a caller checks for the zd.g_2 box, or in the premium checks (SplashPremiumCheck/Recheck), and
// CoroutineScope() and launch, which start the premium check.
package ra;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class c_2 {
    private c_2() {}

    /** Result.createFailure: boxes the throwable as a failed result. */
    public static Object I(Throwable exception) {
        return new zd.g_2(exception);
    }

    /** Result.throwOnFailure: rethrows a failed result's throwable. */
    public static void n0(Object result) {
        if (result instanceof zd.g_2) throw sneaky(((zd.g_2) result).a);
        if (result instanceof kotlin.Result.Failure) throw sneaky(((kotlin.Result.Failure) result).exception);
    }

    public static CoroutineScope b(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** launch(scope, context, block) with the default start (the mask 3 marks both defaults). */
    public static Job b0(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
