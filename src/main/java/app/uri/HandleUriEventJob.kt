/*
 * Hands a URI and its input event to the handler's source.
 */
package app.uri

import android.net.Uri
import android.view.InputEvent

suspend fun UriHandler.handleUriEvent(uri: Uri, event: InputEvent) {
  source.registerEvent(uri, event)
}
