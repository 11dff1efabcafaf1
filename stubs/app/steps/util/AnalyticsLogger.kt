// Stand-in for androidx.datastore's SingleProcessDataStore (DataStore is not served): its state, its file and
// the process-wide set of files a store has open.
package app.steps.util

import java.io.File
import java.util.concurrent.atomic.AtomicReference

class AnalyticsLogger(produceFile: () -> File) {
    @JvmField
    val state = AtomicReference<Any?>(null)
    private val file by lazy(produceFile)

    fun file(): File = file

    companion object {
        @JvmField
        val activeFiles = LinkedHashSet<String>()

        @JvmField
        val activeFilesLock = Any()
    }
}
