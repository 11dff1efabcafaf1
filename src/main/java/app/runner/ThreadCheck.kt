/*
 * Holds small no-argument functions chosen by an integer kind: a reflective lookup of
 * InputMethodManager fields, a random integer, thread-violation messages naming the calling
 * thread, or a Unit no-op. The companion holds shared instances for kinds 1 through 5, so kind 0
 * must be constructed directly.
 */
package app.runner

import android.view.inputmethod.InputMethodManager
import kotlin.jvm.internal.Lambda
import kotlin.random.Random

class ThreadCheck(val kind: Int) : Lambda<Any>(0), () -> Any {
    /**
     * Kinds 2 and 3 get their own wording, and every other kind, including 4, gets the main-thread
     * text, built from the thread running at call time.
     */
    fun threadMessage(): String {
        return when (kind) {
            2 -> "Must be called on a background thread, was called on ${Thread.currentThread().name}."
            3 -> "Must be called on a blocking thread, was called on ${Thread.currentThread().name}."
            else -> "Must not be called on a main thread, was called on ${Thread.currentThread().name}."
        }
    }

    /**
     * Any kind outside 0 to 4 returns Unit.
     */
    override operator fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Looks up the hidden InputMethodManager fields; falls back when they are absent.
                try {
                    val servedViewField = InputMethodManager::class.java.getDeclaredField("mServedView")
                    servedViewField.isAccessible = true
                    val nextServedViewField = InputMethodManager::class.java.getDeclaredField("mNextServedView")
                    nextServedViewField.isAccessible = true
                    val handlerField = InputMethodManager::class.java.getDeclaredField("mH")
                    handlerField.isAccessible = true
                    InputMethodFields(handlerField, servedViewField, nextServedViewField)
                } catch (e: NoSuchFieldException) {
                    // Any one missing field sends the whole lookup to the shared FAILED value, so
                    // partial results are never returned.
                    InputMethodFields.FAILED
                }
            }
            // Random value in [65536, Int.MAX_VALUE].
            1 -> Random.Default.nextInt(2147418112) + 65536
            2 -> threadMessage()
            3 -> threadMessage()
            4 -> threadMessage()
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val INT_PROVIDER = ThreadCheck(1)

        @JvmField
        val BACKGROUND_THREAD = ThreadCheck(2)

        @JvmField
        val BLOCKING_THREAD = ThreadCheck(3)

        @JvmField
        val MAIN_THREAD = ThreadCheck(4)

        @JvmField
        val NO_OP = ThreadCheck(5)
    }
}
