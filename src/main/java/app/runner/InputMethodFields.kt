package app.runner

import java.lang.reflect.Field

/**
 * The hidden InputMethodManager fields (mH, mServedView, mNextServedView); FAILED when any is absent.
 */
class InputMethodFields(val handlerField: Field?, val servedViewField: Field?, val nextServedViewField: Field?) {
    companion object {
        @JvmField
        val FAILED = InputMethodFields(null, null, null)
    }
}
