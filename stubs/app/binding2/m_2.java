// Stand-in for kotlinx.coroutines' internal SafeCollector under its R8 name app.binding2.m_2 (internal,
// so not reachable from here): only the collect context (field b) its readers use.
package app.binding2;

import kotlin.coroutines.CoroutineContext;

public class m_2 {
    public final CoroutineContext b;

    public m_2(CoroutineContext collectContext) {
        this.b = collectContext;
    }
}
