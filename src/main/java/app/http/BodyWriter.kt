package app.http

import java.io.ByteArrayOutputStream
import java.io.OutputStream

/**
 * Writes a request body to the connection's stream: 5 a byte array, 6 a buffered multipart body
 * (moved here from cases 5 and 6 of app.steps.util.MultiActionCallback).
 */
class BodyWriter(val target: Any?, val caseId: Int) : (OutputStream) -> Unit {
    override fun invoke(p1: OutputStream) {
        when (caseId) {
            5 -> {
                (p1 as OutputStream).write(target as ByteArray)
            }

            else -> {
                (p1 as OutputStream).run {
                    val buffer = target as ByteArrayOutputStream
                    buffer.writeTo(this)
                    buffer.close()
                }
            }
        }
    }
}
