// Stand-in for kotlin.Pair under R8's name zd.f_2 (a = first, b = second).
package zd;

import java.io.Serializable;

public final class f_2 implements Serializable {
    public final Object a;
    public final Object b;

    public f_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
