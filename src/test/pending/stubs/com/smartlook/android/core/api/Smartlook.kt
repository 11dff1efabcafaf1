// Stand-in for the Smartlook SDK public API (com.smartlook.android.core.api.Smartlook, not served): the
// members SmartlookSetup calls. start() starts the recording code in the tree; nothing is uploaded.
package com.smartlook.android.core.api

import app.lifecycle.WindowManagerHook

class Smartlook private constructor() {

    val preferences = Preferences()

    var isRecording = false
        private set

    /** Hooks the window roots and wireframes them once per frame. */
    fun start() {
        if (isRecording) return
        isRecording = true
        WindowManagerHook.attach()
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
