/*
 * Holds what HttpSupport.writeMultipartBody writes for one part: name and optional filename go
 * into Content-Disposition, encoding becomes a Content-Encoding line only when set, getType fills
 * Content-Type and length fills Content-Length, while the subclass decides how the body bytes are
 * copied.
 */
package app.http.body

import java.io.File

/**
 * One part of a multipart body: its form name, optional file name and content encoding, content
 * type and byte length.
 */
abstract class BodyPart(
    private val name: String,
    private val type: String,
    private val filename: String?,
    private val encoding: String?,
) {
    fun name(): String = name
    fun filename(): String? = filename
    fun encoding(): String? = encoding
    fun getType(): String = type
    abstract fun length(): Long
}

class FileBodyPart(name: String, type: String, @JvmField val file: File, filename: String?, encoding: String?) :
    BodyPart(name, type, filename, encoding) {
    override fun length(): Long = file.length()
}

class StringBodyPart(name: String, type: String, @JvmField val text: String, filename: String?, encoding: String?) :
    BodyPart(name, type, filename, encoding) {
    /**
     * Counts UTF-8 bytes rather than characters, so "é" gives 2.
     */
    override fun length(): Long = text.toByteArray().size.toLong()
}

class BytesBodyPart(name: String, type: String, @JvmField val bytes: ByteArray, filename: String?, encoding: String?) :
    BodyPart(name, type, filename, encoding) {
    override fun length(): Long = bytes.size.toLong()
}
