// Stand-in for the Smartlook SDK public API (com.smartlook.android.core.api.Smartlook, not served): the
// members SmartlookSetup calls. start() starts the recording code in the tree; nothing is uploaded.
package com.smartlook.android.core.api

import android.app.Application
import app.compose.touch.InteractionHub
import app.compose.touch.ViewInstallHook
import app.lifecycle.AppLifecycleTracker
import app.lifecycle.WindowManagerHook
import app.window.WindowCallbackInstaller

class Smartlook private constructor() {

    val preferences = Preferences()

    var isRecording = false
        private set

    /**
     * Hooks the window roots (their callbacks feed the interaction recorders), follows the
     * activity lifecycle, and wireframes the roots once per frame.
     */
    fun start() {
        if (isRecording) return
        isRecording = true
        WindowManagerHook.attachListeners.add(WindowCallbackInstaller.viewAttachListener)
        WindowCallbackInstaller.viewHooks.add(ViewInstallHook())
        WindowManagerHook.attach()
        val application = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application
        application.registerActivityLifecycleCallbacks(WindowCallbackInstaller.activityLifecycleListener)
        application.registerActivityLifecycleCallbacks(InteractionHub.callbacks)
        AppLifecycleTracker().activityCallbacks.register(application)
        WindowManagerHook.choreographer.postFrameCallback(WindowManagerHook.frameCallback)
    }

    class Preferences {
        var projectKey: String? = null
    }

    companion object {
        @JvmStatic
        val instance: Smartlook by lazy { Smartlook() }
    }
}
