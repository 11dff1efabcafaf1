// Stand-in for kotlin.Result.Failure under R8's name zd.g_2: the boxed failure of a runCatching-style result.
package zd;

import java.io.Serializable;

public final class g_2 implements Serializable {
    public final Throwable a;

    public g_2(Throwable exception) {
        this.a = exception;
    }
}
