/*
 * Tests or builds strings against target: 0 compares a nullable string, 1 compares a pair's first
 * element, others prepend target.
 */
package app.navigation

class StringMatchFunction(val target: String, val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            0 -> (arg as String?) == target
            1 -> {
                val pair = arg as Pair<*, *>
                pair.first == target
            }
            else -> target + (arg as String)
        }
    }
}
