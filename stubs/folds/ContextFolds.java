// Stand-in for kotlinx.coroutines' internal ThreadContext fold functions: count the thread-context
// elements, find the one element, update each into a ThreadContextState.
package folds;

import functional.ThreadContextState;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;

public final class ContextFolds {
    public static final Function2<Object, CoroutineContext.Element, Object> COUNT = (count, element) -> {
        if (element instanceof ThreadContextElement) {
            int n = count instanceof Integer ? (Integer) count : 1;
            return n == 0 ? element : n + 1;
        }
        return count;
    };

    public static final Function2<Object, CoroutineContext.Element, Object> FIND_ELEMENT = (found, element) -> {
        if (found != null) {
            return found;
        }
        return element instanceof ThreadContextElement ? element : null;
    };

    @SuppressWarnings("unchecked")
    public static final Function2<ThreadContextState, CoroutineContext.Element, ThreadContextState> UPDATE_STATE = (state, element) -> {
        if (element instanceof ThreadContextElement) {
            ThreadContextElement<Object> threadElement = (ThreadContextElement<Object>) element;
            state.append(threadElement, threadElement.updateThreadContext(state.context));
        }
        return state;
    };

    private ContextFolds() {
    }
}
