/*
 * Runs one POST request as a function for HttpClient's executor, in the mode set by the
 * constructor that was used. Mode 0 sends a prepared byte body, and mode 1 first builds a
 * multipart body in memory. Both modes end in HttpClient.sendPost.
 */
package app.http

import app.http.model.Header
import app.http.model.QueryParam
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.util.UUID

/**
 * In mode 1 the fields change meaning: headers holds the parts, queries holds the extra request
 * headers, and body holds the query parameters.
 */
class HttpRequestTask private constructor(
    private val mode: Int,
    private val headers: List<Header>,
    private val callback: HttpCallback,
    private val queries: List<Header>,
    private val client: HttpClient,
    private val url: String,
    private val body: Any
) : () -> Unit {

    // Sends a raw byte body
    constructor(
        headers: List<Header>,
        bytes: ByteArray,
        client: HttpClient,
        url: String,
        callback: HttpCallback
    ) : this(0, headers, callback, emptyList(), client, url, bytes)

    // Sends a multipart body built from the given parts
    constructor(
        parts: List<Header>,
        callback: HttpCallback,
        headers: List<Header>,
        client: HttpClient,
        url: String,
        queries: List<QueryParam>
    ) : this(1, parts, callback, headers, client, url, queries)

    override fun invoke() {
        when (mode) {
            0 -> {
                val bytes = body as ByteArray
                // Builds a new list, so the caller's headers list is left unchanged.
                val headers = headers + Header("Content-Length", bytes.size.toString())
                HttpClient.sendPost(client, url, emptyList(), headers, callback, BodyWriter(bytes, 5))
            }

            else -> {
                val boundary = UUID.randomUUID().toString()
                // The whole body is buffered so that its length is known for Content-Length before
                // sending.
                val buffer = ByteArrayOutputStream()

                try {
                    HttpSupport.writeMultipartBody(buffer, headers, boundary)
                } catch (e: FileNotFoundException) {
                    callback.onFailed(e)
                    return
                }

                val headers = listOf(
                    Header("Content-Type", "multipart/form-data; boundary=$boundary"),
                    Header("Content-Length", buffer.size().toString())
                ) + queries

                @Suppress("UNCHECKED_CAST")
                HttpClient.sendPost(client, url, body as List<QueryParam>, headers, callback, BodyWriter(buffer, 6))
            }
        }
    }

}
