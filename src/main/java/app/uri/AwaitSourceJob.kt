/*
 * Returns the result that the handler's source fetches.
 */
package app.uri

suspend fun UriHandler.awaitSource(): Any =
  source.fetchResult()
