// Stand-in for the Smartlook SDK public API (com.smartlook.android.core.api.Smartlook, not served): the
// members SmartlookSetup calls. start() starts the recording code in the tree; the recording server
// is not rebuilt: frames go to a local sink that keeps the latest one, and nothing is uploaded.
package com.smartlook.android.core.api

import android.app.Application
import app.capture.CaptureMode
import app.capture.CaptureState
import app.compose.touch.InteractionHub
import app.compose.touch.ViewInstallHook
import app.dispatch.FrameScanner
import app.lifecycle.AppLifecycleTracker
import app.lifecycle.WindowManagerHook
import app.replay.wireframe.DrawFrame
import app.window.WindowCallbackInstaller

class Smartlook private constructor() {

    val preferences = Preferences()

    var isRecording = false
        private set

    /** The latest frame the recorder produced. */
    @Volatile
    var lastFrame: DrawFrame? = null
        private set

    /**
     * Hooks the window roots (their callbacks feed the interaction recorders), follows the
     * activity lifecycle, and wireframes the roots once per frame while an activity is started.
     * Runs on the main thread, where the window hooks and the frame callback live.
     */
    fun start() {
        if (isRecording) return
        isRecording = true
        val application = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application
        CaptureState.context = application
        CaptureState.frameSink = CaptureState.FrameSink { frame, _ -> lastFrame = frame }
        CaptureState.mode = CaptureMode.WIREFRAME
        WindowManagerHook.attachListeners.add(WindowCallbackInstaller.viewAttachListener)
        WindowCallbackInstaller.viewHooks.add(ViewInstallHook())
        WindowManagerHook.attach()
        application.registerActivityLifecycleCallbacks(WindowCallbackInstaller.activityLifecycleListener)
        application.registerActivityLifecycleCallbacks(InteractionHub.callbacks)
        val tracker = AppLifecycleTracker()
        tracker.listener = FrameScanner()
        tracker.activityCallbacks.register(application)
    }

    class Preferences {
        var projectKey: String? = null
    }

    companion object {
        @JvmStatic
        val instance: Smartlook by lazy { Smartlook() }
    }
}
