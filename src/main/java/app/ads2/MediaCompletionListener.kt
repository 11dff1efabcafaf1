/*
 * Frees a player when playback completes and clears the holder that the dismiss listener shares.
 */
package app.ads2

import android.media.MediaPlayer
import kotlin.jvm.internal.Ref

internal class MediaCompletionListener(
    private val mediaPlayerHolder: Ref.ObjectRef<MediaPlayer?>,
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        // Throws if the callback passes a null player.
        mp!!.release()
        mediaPlayerHolder.element = null
    }
}
