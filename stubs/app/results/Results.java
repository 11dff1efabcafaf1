// Stand-in for kotlin's ResultKt under its R8 name: throwOnFailure rethrows a failed coroutine result.
package app.results;

public final class Results {
    private Results() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
