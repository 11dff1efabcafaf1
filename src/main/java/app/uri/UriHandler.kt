package app.uri

import android.net.Uri
import android.view.InputEvent

/**
 * Holds the measurement source the URI jobs call into.
 */
class UriHandler(val source: Source) {
    interface Source {
        suspend fun fetchResult(): Any
        suspend fun registerEvent(uri: Uri, event: InputEvent)
        suspend fun registerUri(uri: Uri)
    }
}
