package app.runner

/**
 * The back-press dispatcher a back callback drives: dispatch a back press, or cancel one in progress.
 */
interface BackDispatcher {
    fun dispatch()
    fun cancel()
}
