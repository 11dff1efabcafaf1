package app.capture

/** What the per-frame scan records: nothing, wireframes, or wireframes and screenshots. */
enum class CaptureMode {
    NONE,
    WIREFRAME,
    WIREFRAME_SCREENSHOT
}
