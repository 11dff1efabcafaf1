// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer as R8 inlined it (its fields are
// package-private there): the future it completes, its tag, its cancellation future and whether it was used.
package futures

import androidx.concurrent.futures.ResolvableFuture

class ResolverState(@JvmField var tag: Any?) {
    @JvmField
    var future: FutureRef? = FutureRef(ResolvableFuture.create())

    @JvmField
    var cancellationFuture: ResolvableFuture<Void>? = ResolvableFuture.create()

    @JvmField
    var attemptedSetting = false
}

/** The Completer's SafeFuture: the resolvable future it hands the value to. */
class FutureRef(@JvmField val delegate: ResolvableFuture<Any?>)
