package media

import android.graphics.Bitmap
import app.replay.wireframe.DrawFrame

/** One captured screen: the bitmap of the roots laid out as on screen, and the frame it shows. */
class Screenshot(@JvmField val bitmap: Bitmap, @JvmField val frame: DrawFrame)
