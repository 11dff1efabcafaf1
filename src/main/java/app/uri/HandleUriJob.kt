/*
 * Passes a URI to the handler's source for registration.
 */
package app.uri

import android.net.Uri

suspend fun UriHandler.handleUri(uri: Uri) {
  source.registerUri(uri)
}
