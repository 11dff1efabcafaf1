package app.ui

/**
 * Thrown for a stored value of a type the store cannot write or read.
 */
class UnsupportedValueException @JvmOverloads constructor(message: String? = null) : IllegalArgumentException(message)
