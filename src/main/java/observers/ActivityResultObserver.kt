package observers

/**
 * Takes a request code's parsed result.
 */
interface ActivityResultObserver {
    fun dispatch(requestCode: Int, result: Any?)
}
