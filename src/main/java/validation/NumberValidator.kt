package validation

/** Tells whether a text is a number the unit conversions can read. */
object NumberValidator {
    @JvmStatic
    fun isNumeric(value: String?): Boolean = value?.toDoubleOrNull() != null
}
