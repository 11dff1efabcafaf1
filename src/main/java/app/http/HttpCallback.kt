package app.http

import app.http.model.HttpResponse

/**
 * Told the outcome of a request.
 */
interface HttpCallback {
    fun onSuccess(response: HttpResponse)
    fun onFailed(exception: Exception)
}
