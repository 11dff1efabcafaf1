package functional

import kotlin.jvm.internal.k_2

class ReceiverNameProvider protected constructor() : k_2(null) {
    fun simpleName(): String {
        // Throws NullPointerException when receiver is null.
        return receiver!!.javaClass.simpleName
    }
}
