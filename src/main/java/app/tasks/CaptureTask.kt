package app.tasks

/**
 * A task for the screenshot worker: the worker runs callback; the caller checks condition before
 * handing the task over.
 */
class CaptureTask(@JvmField val condition: Any, @JvmField val callback: Any?)
