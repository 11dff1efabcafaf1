package screenshots

import app.capture.CaptureState
import media.Screenshot

/**
 * Where finished screenshots go: the recorder keeps the latest, and the listeners hear of each.
 * state is the recorder state's capture flag.
 */
object ScreenshotRegistry {
    @JvmField
    val state = CaptureState.status

    @JvmField
    val recorder = Recorder()

    @JvmField
    val listeners = HashSet<ScreenshotListener>()

    class Recorder {
        @Volatile
        var last: Screenshot? = null
            private set

        fun record(screenshot: Screenshot) {
            last = screenshot
        }
    }
}
