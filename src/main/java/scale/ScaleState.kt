package scale

/**
 * The callback side of a server stream, holding the stream it was opened for.
 */
open class ScaleState(@JvmField val stream: Any?)
