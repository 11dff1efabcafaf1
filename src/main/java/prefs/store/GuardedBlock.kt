/*
 * Wraps a no-argument block and runs it in one of several modes. Mode 0 treats the block's result
 * as a file and rejects it unless its extension matches. The other modes swallow the block's
 * failure, wrap it with the current thread's name, and post it as an ErrorReport.
 */
package prefs.store

import app.lifecycle.ThreadUtils
import errors.ErrorReport
import java.io.File

internal class GuardedBlock(private val block: () -> Any?, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        // Mode 2 catches only Exception, so Errors still propagate, while mode 1 and the fallback
        // catch any Throwable. The report codes 4, 5 and 6 tell the three modes apart.
        when (mode) {
            0 -> {
                val file = block() as File
                // check throws IllegalStateException. The extension is the text after the last
                // dot, so "a.preferences_pb" passes and "a.pb" fails.
                check(file.extension == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                }
                return file
            }
            1 -> try {
                block()
            } catch (e: Throwable) {
                val error = Exception("Exception catch in '" + Thread.currentThread().name + "' thread", e)
                ThreadUtils.post(ErrorReport(error, 4))
            }
            2 -> try {
                block()
            } catch (e: Exception) {
                val error = Exception("Exception catch in '" + Thread.currentThread().name + "' thread", e)
                ThreadUtils.post(ErrorReport(error, 5))
            }
            else -> try {
                block()
            } catch (e: Throwable) {
                val error = Exception("Exception catch in '" + Thread.currentThread().name + "' thread", e)
                ThreadUtils.post(ErrorReport(error, 6))
            }
        }
        // Every mode other than 0 returns Unit whether the block succeeded or not, and the block's
        // own result is dropped.
        return Unit
    }
}
