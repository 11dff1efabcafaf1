// Stand-in for kotlin.jvm.functions.Function2 under R8's name le.o_2.
package le;

import kotlin.jvm.functions.Function2;

public interface o_2 extends Function2 {
}
