// Stand-in for WorkManager's JobListenableFuture (internal there): the settable future a coroutine job completes.
package app.work

import androidx.work.impl.utils.futures.SettableFuture
import kotlinx.coroutines.Job

class JobFuture(@JvmField val job: Job) {
    @JvmField
    val future: SettableFuture<Any?> = SettableFuture.create()
}
