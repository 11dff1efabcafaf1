// Stand-in for kotlin.Result's statics under R8's name zd.h_2: a = exceptionOrNull.
package zd;

public final class h_2 {
    private h_2() {}

    public static Throwable a(Object result) {
        if (result instanceof g_2) return ((g_2) result).a;
        if (result instanceof kotlin.Result.Failure) return ((kotlin.Result.Failure) result).exception;
        return null;
    }
}
