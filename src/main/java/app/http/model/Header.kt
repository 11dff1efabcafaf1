package app.http.model

/**
 * One HTTP header (also used for a request's query parameters' header-like pairs).
 */
data class Header(val name: String, val value: String)
