package stream

/**
 * A server stream (Firestore AbstractStream): values and errors it receives go to its listener.
 */
abstract class StreamHandle<T> {
    abstract fun emitValue(value: Any?)
    abstract fun emitError(error: Any?)
}
