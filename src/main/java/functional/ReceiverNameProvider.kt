/*
 * Gives the simple class name of the receiver bound to this function reference.
 */
package functional

import kotlin.jvm.internal.FunctionReference

class ReceiverNameProvider protected constructor() : FunctionReference(0, null) {
    fun simpleName(): String {
        return receiver!!.javaClass.simpleName
    }
}
