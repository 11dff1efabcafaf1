// Stand-in for kotlinx.coroutines' internal SafeCollector (R8 name app.binding2.m_2): the collector
// whose context ViewBinder kind 0 checks emissions against (b = collectContext).
package app.binding2;

import kotlin.coroutines.CoroutineContext;

public final class m_2 {
    public final CoroutineContext b;

    public m_2(CoroutineContext collectContext) {
        this.b = collectContext;
    }
}
