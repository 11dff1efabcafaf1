package stats

/** The copy work of one screenshot: times in milliseconds, with their counts. */
data class ScreenshotStats(
    val viewCaptureTime: Float,
    val viewCaptureCount: Int,
    val surfaceCaptureTime: Float,
    val surfaceCaptureCount: Int,
)
