// Stand-in for Room's TransactionElement key (internal to room-ktx) under R8's name.
package cytanex;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey {
    public static final CoroutineContext.Key<CoroutineContext.Element> KEY = new CoroutineContext.Key<CoroutineContext.Element>() {
    };

    private ContextKey() {
    }
}
