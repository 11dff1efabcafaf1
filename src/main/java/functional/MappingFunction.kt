/*
 * MappingFunction is a one-argument function whose behaviour depends on kind. When kind is 0 it
 * maps a Throwable through the callback and keeps the result only if the result keeps the original
 * message. For any other kind it formats epoch millis as a US-locale date string, passes that
 * string to the callback and returns Unit.
 */
package functional

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Lambda

class MappingFunction(
    @JvmField val kind: Int,
    @JvmField val callback: Function1<Any?, Any?>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 takes the date branch below.
        if (kind == 0) {
            // Maps the error through the callback; the result is kept only if it preserves the original message
            val error = p1 as Throwable
            val marker: Result<Throwable?> = runCatching {
                val mapped = callback(error) as Throwable
                if (error.message != mapped.message &&
                    mapped.message != error.toString()
                ) {
                    null
                } else {
                    mapped
                }
            }
            // A callback that throws, or that returns something other than a Throwable, also gives
            // null.
            return marker.getOrNull()
        }
        val millis = p1 as Long
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        val result = SimpleDateFormat("E MMM dd HH:mm:ss z yyyy", Locale.US).format(calendar.time)
        callback(result)
        return Unit
    }
}
