// Stand-in for the company's server: one request as its routes read it, with its path parameters, query
// parameters, form fields (url-encoded whatever Content-Type header is sent, or multipart), files and headers.
package com.meldelia.stubserver

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

class Request(exchange: HttpExchange, val pathParams: Map<String, String>, val store: Store) {

    class UploadedFile(val fileName: String, val contentType: String, val bytes: ByteArray)

    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.path.trimStart('/')
    val query: Map<String, String> = parseUrlEncoded(exchange.requestURI.rawQuery ?: "")
    val body: ByteArray = exchange.requestBody.readBytes()
    private val headers = exchange.requestHeaders
    val form = HashMap<String, String>()
    val files = HashMap<String, UploadedFile>()

    init {
        val contentType = header("Content-Type") ?: ""
        val boundary = Regex("boundary=\"?([^\";]+)").find(contentType)?.groupValues?.get(1)
        if (contentType.startsWith("multipart/", ignoreCase = true) && boundary != null) {
            parseMultipart(boundary)
        } else {
            form.putAll(parseUrlEncoded(String(body, Charsets.UTF_8).trim()))
        }
    }

    fun header(name: String): String? = headers.getFirst(name)

    fun pathParam(name: String): String = pathParams[name] ?: ""

    fun query(name: String): String? = query[name]

    fun form(name: String): String? = form[name]

    /** A form field, else the query parameter of that name (multipart calls send their fields in the query). */
    fun field(name: String): String = form[name] ?: query[name] ?: ""

    fun file(name: String): UploadedFile? = files[name]

    private fun parseMultipart(boundary: String) {
        // ISO-8859-1 keeps one char a byte, so the parts' bytes come back unchanged.
        val text = String(body, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary").drop(1)) {
            if (part.startsWith("--")) break
            val split = part.indexOf("\r\n\r\n")
            if (split < 0) continue
            val partHeaders = part.substring(0, split)
            val content = part.substring(split + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            val name = Regex("name=\"([^\"]*)\"").find(partHeaders)?.groupValues?.get(1) ?: continue
            val fileName = Regex("filename=\"([^\"]*)\"").find(partHeaders)?.groupValues?.get(1)
            if (fileName == null) {
                form[name] = String(content, Charsets.UTF_8)
            } else {
                val type = Regex("(?i)Content-Type:\\s*(\\S+)").find(partHeaders)?.groupValues?.get(1) ?: ""
                files[name] = UploadedFile(fileName, type, content)
            }
        }
    }

    private fun parseUrlEncoded(text: String): Map<String, String> {
        val values = LinkedHashMap<String, String>()
        if (text.startsWith("{") || text.startsWith("[")) return values
        for (pair in text.split('&')) {
            if (pair.isEmpty()) continue
            val key = pair.substringBefore('=').trimStart('?')
            values[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }
        return values
    }
}
