package app.ui.snapshot

/**
 * Floored float modulo: the result takes the sign of the divisor.
 */
object FloatModulo : (Any, Any) -> Any {
    override fun invoke(a: Any, b: Any): Any {
        val fa = (a as Number).toFloat()
        val fb = (b as Number).toFloat()
        // Example: -1 mod 3 gives (-1 + 3) % 3 = 2, not -1.
        return (fa % fb + fb) % fb
    }
}
