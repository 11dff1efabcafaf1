// Stand-in for kotlin.jvm.functions.Function0 under R8's name le.a_2.
package le;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0 {
}
