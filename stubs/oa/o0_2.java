// Stand-in for R8's merged Kotlin runtime statics under the name oa.o0_2 (kotlin Intrinsics, lazy, listOf,
// ranges, and Hilt's checkState/getContext-fix flag): each member hands on to the real library function.
package oa;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Each static method passes its arguments straight to a Kotlin runtime or Hilt function, except o,
 * which throws IllegalStateException itself when its expression is false.
 */
public final class o0_2 {
    private o0_2() {}

    public static void n(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void m(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void a0(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }

    public static boolean b(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    public static void k(Object value) { Intrinsics.checkNotNull(value); }

    public static <T> Lazy<T> K(Function0<? extends T> initializer) { return LazyKt.lazy(initializer); }

    public static <T> List<T> M(T[] elements) { return ArraysKt.asList(elements); }

    public static IntRange d0(int from, int until) { return RangesKt.until(from, until); }

    public static IntProgression W(IntProgression progression, int step) { return RangesKt.step(progression, step); }

    public static IntProgression U(IntProgression progression) { return RangesKt.reversed(progression); }

    public static void o(boolean expression, String message) {
        if (!expression) throw new IllegalStateException(message);
    }

    public static boolean H(Context context) { return FragmentGetContextFix.isFragmentGetContextFixDisabled(context); }
}
