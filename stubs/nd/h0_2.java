// Stand-in for kotlinx.coroutines.flow.internal's EMPTY_RESUMES under R8's name nd.h0_2.m.
package nd;

import kotlin.coroutines.Continuation;

public final class h0_2 {
    private h0_2() {}

    public static final Continuation[] m = new Continuation[0];
}
