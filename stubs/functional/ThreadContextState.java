// Stand-in for kotlinx.coroutines' internal ThreadState: the thread-context elements of a context and the
// values each one's update returned, in update order.
package functional;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ThreadContextState {
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadContextElement<Object>[] elements;
    private int size;

    @SuppressWarnings("unchecked")
    public ThreadContextState(CoroutineContext context, int count) {
        this.context = context;
        this.values = new Object[count];
        this.elements = new ThreadContextElement[count];
    }

    public void append(ThreadContextElement<Object> element, Object value) {
        values[size] = value;
        elements[size] = element;
        size++;
    }
}
