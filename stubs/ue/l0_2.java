// Stand-in for kotlinx.coroutines.Dispatchers under R8's name ue.l0_2 (a = Default, b = IO).
package ue;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class l0_2 {
    private l0_2() {}

    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
