// Stand-in for kotlin.jvm.functions.Function1 under the decompiler's name le.Function1.
package le;

public interface Function1 extends kotlin.jvm.functions.Function1 {
}
