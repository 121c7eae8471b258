// Stand-in for the company's server: what a route answers, a status and a body written as JSON (or a web page, or
// a file's bytes), in the shapes the app reads ("success" and ids as JSON strings).
package com.meldelia.stubserver

class Reply(val status: Int, val body: Any?, val contentType: String = "application/json; charset=utf-8")

/** Any body Gson can write: a JsonElement (e.g. a Store row), a Map, a List, a model. */
fun json(body: Any?, status: Int = 200) = Reply(status, body)

/** {"success":"1","message":…,"result":…}; the result is left out when null. */
fun success(result: Any? = null, message: String = "Success") =
    json(mapOf("success" to "1", "message" to message, "result" to result))

/** {"success":"0","message":…}, the app's answer for a refused request. */
fun failure(message: String, status: Int = 200) = json(mapOf("success" to "0", "message" to message), status)

/** A file's bytes (the chat script's pictures). */
fun file(bytes: ByteArray, contentType: String) = Reply(200, bytes, contentType)

/** A web page (the mobilepath pages the app shows in its web views). */
fun html(page: String) = Reply(200, "<!DOCTYPE html><html><body>$page</body></html>", "text/html; charset=utf-8")
