// Stand-in for the session-recording SDK's frame holder as its surface lambda uses it: the SurfaceViews found in a frame.
package app.surfaces

import android.view.SurfaceView

class FrameHolder {
    @JvmField
    val surfaces = ArrayList<SurfaceView>()
}
