/*
 * Hands root, both rects and both scales unchanged to the wrapped ViewScanner's scan and returns
 * the ViewNode it builds.
 */
package app.ui.snapshot

import android.graphics.Rect
import android.view.View
import app.replay.wireframe.ViewNode

class WireframeExtractor(
    private val receiver: ViewScanner
) {

    fun extract(
        root: View,
        dst: Rect,
        screen: Rect,
        scale: Float,
        maskScale: Float
    ): ViewNode {
        return  receiver.scan(root, dst, screen, scale, maskScale)
    }
}
