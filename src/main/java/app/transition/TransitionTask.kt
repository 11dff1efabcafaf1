/*
 * Runs one of four deferred jobs chosen by kind, casting the untyped constructor fields to
 * whatever that kind expects. Kinds 0 and 1 go through runTask, which either marks navigator
 * transitions complete or enqueues unique work. Kind 2 copies a View into a pooled bitmap, and any
 * other kind requests a SurfaceView copy into one. Both capture kinds update shared capture
 * counters and then decrement a LockBarrier.
 */
package app.transition

import android.util.Log
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import androidx.fragment.app.Fragment
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.EnqueueRunnable
import app.image.CaptureTarget
import app.image.RecyclableViewHolder
import app.image.SurfaceViewHolder
import app.lifecycle.LockBarrier
import app.navigation.FragmentNavigatorState
import app.support.CaptureCounters as CaptureStats

/**
 * Runs one of several deferred tasks, chosen by [kind], on the captured values.
 */
public class TransitionTask public constructor(
  private val onDone: Any?,
  private val capture: Any?,
  private val view: Any?,
  private val params: Any?,
  private val kind: Int,
) : Function0<Unit> {
  override fun invoke() {
    // A field whose runtime type does not match the kind throws ClassCastException at its cast.
    when(this.kind) {
      0 -> {
        this.runTask()
      }

      1 -> {
        this.runTask()
      }

      2 -> {
        val captureTarget = this.capture as CaptureTarget
        val view = this.view as View
        val pool = this.params as RecyclableViewHolder
        CaptureStats.viewCaptureCount++
        val startTime = System.nanoTime()
        // Timing sits in finally so the elapsed time is added even if the copy throws.
        try {
          captureTarget.copier.copyViewPixels(view, pool.source, pool.target, pool.getBitmap())
        } finally {
          val elapsed = System.nanoTime() - startTime
          CaptureStats.viewCaptureNanos += elapsed
        }

        val chainBarrier = this.onDone as LockBarrier
        chainBarrier.decrement()
      }

      else -> {
        val captureTarget3 = this.capture as CaptureTarget
        val surfaceView = this.view as SurfaceView
        val pool3 = this.params as SurfaceViewHolder
        CaptureStats.surfaceCaptureCount++
        val startTime2 = System.nanoTime()
        try {
          val pc = captureTarget3.copier
          val callback = pool3.getBitmap()
          val surface = surfaceView.getHolder().getSurface()
          // An invalid surface skips the request, yet the barrier below is still decremented.
          if (surface.isValid()) {
            try {
                // PixelCopy completes asynchronously, delivering to pc.callback on pc.handler, so
                // the elapsed time covers issuing the request, not the copy itself.
                PixelCopy.request(surfaceView, callback, pc.callback, pc.handler)
            } catch (e: IllegalArgumentException) {
              // the request was rejected; this frame is skipped
            }

        }
        } finally {
          val elapsed2 = System.nanoTime() - startTime2
          CaptureStats.surfaceCaptureNanos += elapsed2
        }

        val chainBarrier2 = this.onDone as LockBarrier
        chainBarrier2.decrement()
      }
    }
  }

  private fun runTask() {
    when (this.kind) {
      0 -> {
        val state = this.capture as FragmentNavigatorState
        val navigator = this.view as FragmentNavigator
        val fragment = this.params as Fragment
        // Each entry in the flow's current value is marked complete, logged first when the
        // navigator's logging is on.
        for (entry in state.transitionsInProgress.value) {
          if (navigator.isLoggingEnabled()) {
            Log.v(
              "FragmentNavigator",
              "Marking transition complete for entry $entry due to fragment $fragment viewmodel being cleared"
            )
          }
          state.markTransitionComplete(entry)
        }
      }

      else -> {
        val arguments = listOf(this.onDone as WorkRequest)
        val destination = this.view as String
        // With KEEP, if unfinished work already exists under this unique name, the new request is
        // dropped.
        val params = WorkContinuationImpl(this.capture as WorkManagerImpl, destination, ExistingWorkPolicy.KEEP, arguments)
        // run performs the enqueue on the calling thread and reports its outcome through the given
        // OperationImpl.
        EnqueueRunnable(params, this.params as OperationImpl).run()
      }
    }
  }
}
