package screenshots

import media.Screenshot
import stats.ScreenshotStats

/** Hears of each finished screenshot. */
fun interface ScreenshotListener {
    fun onNewScreenshot(screenshot: Screenshot, stats: ScreenshotStats)
}
