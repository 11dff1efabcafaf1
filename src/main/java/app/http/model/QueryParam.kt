package app.http.model

/**
 * One query parameter of a request URL.
 */
data class QueryParam(val name: String, val value: String)
