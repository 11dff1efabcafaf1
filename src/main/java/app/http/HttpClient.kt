/*
 * Sends HTTP POST requests over HttpURLConnection and reports the outcome to an HttpCallback.
 * enqueuePost encodes the body as UTF-8 and submits an HttpRequestTask to the single-thread
 * executor, and that task later calls sendPost on the worker thread. sendPost builds the URL and
 * its encoded query string, opens an instrumented connection, sets headers and fixed options, and
 * lets a BodyWriter stream the body. It then reads the status, headers and body into an
 * HttpResponse. Failures while opening the connection or during the exchange go to onFailed, and a
 * fully read response goes to onSuccess.
 */
package app.http

import app.concurrent.NamedThreadFactory
import app.http.model.Header
import app.http.model.HttpResponse
import app.http.model.QueryParam
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

class HttpClient {
    /**
     * There is one worker thread, so queued requests run one at a time in the order they were
     * submitted.
     */
    @JvmField
    val executor = Executors.newSingleThreadExecutor(
        NamedThreadFactory(
            "HttpClient", 0
        )
    )

    // region HTTP

    fun enqueuePost(
        url: String,
        headers: List<Header>,
        body: String,
        callback: HttpCallback
    ) {
        // The body is encoded on the caller's thread, so the task carries the exact bytes whose
        // size becomes the Content-Length header.
        val bytes = body.toByteArray(Charsets.UTF_8)
        HttpSupport.submitSafely(
            executor, HttpRequestTask(headers, bytes, this, url, callback)
        )
    }

    // endregion

    companion object {
        @JvmStatic
        fun sendPost(
            client: HttpClient,
            url: String,
            queries: List<QueryParam>,
            headers: List<Header>,
            callback: HttpCallback,
            action: BodyWriter
        ) {
            val urlBuilder = StringBuilder(url)
            if (queries.isNotEmpty()) {
                urlBuilder.append('?')
            }
            // Each name and value is URL-encoded, and '&' is placed only between pairs, so params
            // a=1 and b=2 give "?a=1&b=2" with no trailing separator.
            for ((index, element) in queries.withIndex()) {
                urlBuilder.append(URLEncoder.encode(element.name))
                urlBuilder.append('=')
                urlBuilder.append(URLEncoder.encode(element.value))
                if (index != queries.lastIndex) urlBuilder.append('&')
            }

            // A malformed URL or a failure to open the connection is reported to the callback, and
            // the call ends before any header is set.
            val connection = try {
                val url = URL(urlBuilder.toString())
                FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            } catch (exception: Exception) {
                callback.onFailed(exception)
                return
            }

            for (header in headers) {
                connection.setRequestProperty(header.name, header.value)
            }

            connection.apply {
                connectTimeout = 15000
                readTimeout = 15000
                requestMethod = "POST"
                doOutput = true
                doInput = true
            }

            val response = try {
                var output = connection.outputStream
                if (output !is BufferedOutputStream) {
                    output = BufferedOutputStream(output, 8192)
                }
                action(output)
                output.flush()

                // Reading responseCode sends the request and waits for the status; a 204 reply
                // skips reading any body and yields an empty array.
                val code = connection.responseCode
                val bytes = when (code) {
                    HttpURLConnection.HTTP_NO_CONTENT -> ByteArray(0)

                    else -> {
                        // Codes of 400 and above are read from errorStream.
                        var input = if (code in 0 until 400) {
                            connection.inputStream
                        } else {
                            connection.errorStream
                        }

                        if (input !is BufferedInputStream) {
                            input = BufferedInputStream(input, 8192)
                        }

                        input.readBytes()
                    }
                }
                HttpResponse(
                    connection.responseCode,
                    HttpSupport.flattenStringLists(connection.headerFields) as List<Header>,
                    bytes
                )
            } catch (exception: Exception) {
                callback.onFailed(exception)
                return
            }

            // This call sits outside the try, so an exception thrown by onSuccess is never turned
            // into an onFailed call.
            callback.onSuccess(response)
        }
    }
}
