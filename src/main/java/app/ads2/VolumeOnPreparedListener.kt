/*
 * When the player is prepared, it sets audio stream 3 to half its maximum volume and then starts
 * playback.
 */
package app.ads2

import android.app.Dialog
import android.media.AudioManager
import android.media.MediaPlayer

internal class VolumeOnPreparedListener(
    private val dialog: Dialog,
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer?) {
        val audioManager = dialog.context.getSystemService("audio") as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(3)
        // Truncates half the maximum; for example, a maximum of 15 gives 7.
        audioManager.setStreamVolume(3, (maxVolume * 0.5f).toInt(), 0)
        mp!!.start()

    }

}
