package app.http.model

/**
 * A finished request: status code, headers and body bytes.
 */
class HttpResponse(val code: Int, val headers: List<Header>, val body: ByteArray)
