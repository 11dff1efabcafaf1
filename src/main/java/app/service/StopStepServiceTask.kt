package app.service

import android.content.Intent
import android.util.Log
import app.util.helpers.setDrawable
import kotlin.jvm.internal.Lambda
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment

/**
 * Stops the dashboard's step service. Moved out of the merged PlaybackTask (its fallback
 * branch), whose other tags are library internals that cannot compile.
 */
class StopStepServiceTask(
    val first: Any?, // First captured argument
    val second: Any? // Second captured argument
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        releaseResources()
        return Unit
    }

    fun releaseResources() {
        // first must be a DashboardViewFragment and second the service Intent.
        val fragment = first as DashboardViewFragment

        // Step 1: Unbind the service and stop it
        try {
            // The unbindService call disconnects the context from the service
            fragment.requireContext().unbindService(fragment.serviceConnection)
        } catch (e: Exception) {
            // Unbinding a service that is not bound throws; the error is only logged so
            // that stopService still runs.
            Log.d(fragment.logTag, "startStopService: " + e.message)
        }

        // The stopService call explicitly stops the service from running in the background
        fragment.requireContext().stopService(second as Intent)

        // Step 2: Show the play icon again
        val playButton = fragment.binding.trackerBinding.playButton
        playButton.setDrawable(R.drawable.ic_play2_icon)
    }
}
