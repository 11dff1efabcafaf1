package app.navigation

import android.view.TextureView
import android.view.View
import app.support.WireframeNodes
import app.display.TextureSnapshotTask
import app.lifecycle.LockBarrier
import app.lifecycle.ThreadUtils
import app.replay.wireframe.WindowNode
import threading.ThreadGuard

/**
 * Captures a TextureView for the session recording (moved here from case 1 of GraphDataHandler, so
 * that the rest builds without the session-recording classes).
 */
class TextureCaptureCallback(
    val receiver: Any?,
    val extraRef: Any?,
    val payload: Any?,
    val extraPayload: Any?
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        val view = arg as View
        if (view is TextureView) {
            val node = WireframeNodes.findNodeByView(view, receiver as WindowNode)
            // Texture views that are sensitive or yield no node are skipped, with no count
            // change and no snapshot.
            if (node != null && !node.isSensitive) {
                val lock = extraRef as LockBarrier
                // The count is raised under lock.lock before the snapshot task is posted,
                // so it is already counted when the task runs on the main thread.
                synchronized(lock.lock) { lock.count++ }
                val canvas = payload as android.graphics.Canvas
                val threadGuard = extraPayload as ThreadGuard
                ThreadUtils.runOnMain(TextureSnapshotTask(view, canvas, node, threadGuard, lock))
            }
        }
    }
}
