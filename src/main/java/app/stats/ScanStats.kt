package app.stats

/** The scan work since the previous flush: times in milliseconds, with their counts. */
data class ScanStats(
    val scanTime: Float,
    val scanCount: Int,
    val wireframeTime: Float,
    val wireframeCount: Int,
    val totalTime: Float,
    val callCount: Int,
    val drawTime: Float,
    val drawCount: Int,
    val skeletonCount: Int,
)
